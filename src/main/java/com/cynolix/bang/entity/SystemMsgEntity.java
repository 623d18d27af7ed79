/*
 * Holds one page of messages from a reply: a list of entries, each with a title, a body text and a
 * creation time, plus a paging marker. The shape matches the money record entities, with content
 * in place of the amount, and every member only stores or returns a value.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class SystemMsgEntity extends BaseEntity {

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

        private String title;
        private String content;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        private String created_at;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
