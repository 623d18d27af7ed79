/*
 * Response model for sending a chat message: the data object carries the content type, content and
 * creation time, each field named after its JSON key.
 */
package com.cynolix.bang.entity;

public class ChatSendEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * content_type reads 0 if never set, and created_at stays a raw string with no date
         * parsing here.
         */
        private int content_type;
        private String content;
        private String created_at;

        public int getContent_type() {
            return content_type;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
