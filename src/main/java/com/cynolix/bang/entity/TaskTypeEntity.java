/*
 * Holds one page of task categories from a reply, each with an int id, a title, a description and
 * an image string, plus a paging marker kept as text. Members only store and return values.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class TaskTypeEntity extends BaseEntity {

    private List<DataBean> data;
    private String isMoreData;

    public List<DataBean> getData() {
        return data;
    }

    public String getIsMoreData() {
        return isMoreData;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setIsMoreData(String isMoreData) {
        this.isMoreData = isMoreData;
    }

    public static class DataBean {

        /**
         * An int, so a missing id reads 0, and a lookup by id cannot tell that from a real id of
         * 0.
         */
        private int id;
        private String title;
        private String describe;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImage() {
            return image;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
