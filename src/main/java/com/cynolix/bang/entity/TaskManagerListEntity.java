/*
 * Holds a list of task summaries: data is a List of DataBean, each with title, category, price,
 * status, tags and several amount fields, alongside isMoreData as text. TaskItemInfoEntity reuses
 * DataBean for a single entry, so any field added here appears in both. No method computes or
 * checks anything, and the amounts are returned as the strings that were set.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class TaskManagerListEntity extends BaseEntity {

        /**
         * setData makes no copy, so changes the caller makes to the list afterwards show in
         * getData.
         */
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

    /**
     * Every amount field (passed_amount, surplus_amount, in_progress, wait_audit_amount,
     * put_amount, fail_passed_amount) is a String here. In TaskDetailEntity.DataBean,
     * passed_amount, surplus_amount and fail_passed_amount are ints. Sums need parsing first; for
     * example, "3" + "4" concatenates to "34".
     */
    public static class DataBean {

        private String status_name;
        private String name;
        private String passed_amount;
        /**
         * status is an int code paired with the status_name text. They are set separately, and
         * nothing keeps them in step.
         */
        private int status;
        private String surplus_amount;
        private int id;
        private String in_progress;
        private String image_zip;
        private int cate_id;
        private String cate_title;
        private String title;
        private String unit_price;
        private String wait_audit_amount;
        /**
         * Null until set. A caller iterating getTags must handle null separately from an empty
         * list.
         */
        private List<String> tags;
        private String put_amount;
        private String fail_passed_amount;

        public String getStatus_name() {
            return status_name;
        }

        public String getName() {
            return name;
        }

        public String getPassed_amount() {
            return passed_amount;
        }

        public int getStatus() {
            return status;
        }

        public String getSurplus_amount() {
            return surplus_amount;
        }

        public int getId() {
            return id;
        }

        public String getIn_progress() {
            return in_progress;
        }

        public String getImage_zip() {
            return image_zip;
        }

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_title() {
            return cate_title;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getWait_audit_amount() {
            return wait_audit_amount;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getPut_amount() {
            return put_amount;
        }

        /**
         * Returns the stored text unchanged, which is null when it was never set.
         */
        public String getFail_passed_amount() {
            return fail_passed_amount;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassed_amount(String passed_amount) {
            this.passed_amount = passed_amount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSurplus_amount(String surplus_amount) {
            this.surplus_amount = surplus_amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIn_progress(String in_progress) {
            this.in_progress = in_progress;
        }

        public void setImage_zip(String image_zip) {
            this.image_zip = image_zip;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public void setCate_title(String cate_title) {
            this.cate_title = cate_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public void setWait_audit_amount(String wait_audit_amount) {
            this.wait_audit_amount = wait_audit_amount;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setPut_amount(String put_amount) {
            this.put_amount = put_amount;
        }

        public void setFail_passed_amount(String fail_passed_amount) {
            this.fail_passed_amount = fail_passed_amount;
        }
    }
}
