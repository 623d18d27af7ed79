/*
 * Holds a list page of DataBean records, each with an id, a uid, a face string, an obtain_time
 * string, an int status and a username, plus an isMoreData text flag.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class EffectManagerList1Entity extends BaseEntity {

    private String isMoreData;
    /**
     * Null until setData runs; getData returns this list object itself rather than a copy.
     */
    private List<DataBean> data;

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

        private int id;
        private int uid;
        private String face;
        /**
         * obtain_time stays as unparsed text, so any sorting or date arithmetic is left to
         * callers.
         */
        private String obtain_time;
        /**
         * status is a bare int with no allowed range checked here; when unset it reads 0.
         */
        private int status;
        private String username;

        public int getId() {
            return id;
        }

        public String getFace() {
            return face;
        }

        public String getObtain_time() {
            return obtain_time;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setObtain_time(String obtain_time) {
            this.obtain_time = obtain_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
