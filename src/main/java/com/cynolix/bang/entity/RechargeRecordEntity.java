/*
 * Holds one page of records from a reply: a list of entries, each with a title, an amount kept as
 * text and a creation time, plus the reply's paging marker. Every member only stores or returns a
 * value; nothing is converted or checked.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class RechargeRecordEntity extends BaseEntity {

    private List<DataBean> data;
    /**
     * A String, not a boolean, so any test of it compares text; it stays null until set.
     */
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

        private String title;
        private String money;
        private String created_at;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
