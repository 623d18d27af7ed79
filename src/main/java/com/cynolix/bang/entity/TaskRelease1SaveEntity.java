/*
 * Wraps a reply whose data object carries one int id, which reads 0 if that object lacks the key.
 */
package com.cynolix.bang.entity;

public class TaskRelease1SaveEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
