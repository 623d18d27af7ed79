/*
 * Holds a list page of DataBean records plus an isMoreData flag and a tips string. Each record
 * carries ids, an int status with its own status_name text, key_point_data, cause, a creation time
 * and a list of screenshot_json strings.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class EffectManagerListEntity extends BaseEntity {

    private String isMoreData;
    /**
     * tips is a single string for the whole page, not one per record, and is null until set.
     */
    private String tips;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getIsMoreData() {
        return isMoreData;
    }

    public String getTips() {
        return tips;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setIsMoreData(String isMoreData) {
        this.isMoreData = isMoreData;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public static class DataBean {

        private int id;
        private int uid;
        /**
         * status and status_name are set separately, so nothing keeps the name matching the
         * number; update both together.
         */
        private int status;
        private String status_name;
        private String key_point_data;
        /**
         * cause is free text and stays null when never set.
         */
        private String cause;
        private String created_at;
        /**
         * This is a List<String>, not a single string; it is null until set, and its entries are
         * stored without any check.
         */
        private List<String> screenshot_json;

        public String getCause() {
            return cause;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getKey_point_data() {
            return key_point_data;
        }

        public List<String> getScreenshot_json() {
            return screenshot_json;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public int getUid() {
            return uid;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKey_point_data(String key_point_data) {
            this.key_point_data = key_point_data;
        }

        public void setScreenshot_json(List<String> screenshot_json) {
            this.screenshot_json = screenshot_json;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
