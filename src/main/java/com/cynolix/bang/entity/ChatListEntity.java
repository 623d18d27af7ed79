/*
 * Holds a page of chat messages: data is a list of DataBean entries, each with an id, a sender uid
 * string, an int content_type, text content and a creation time, with isMoreData as a text flag.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class ChatListEntity extends BaseEntity {

    /**
     * Null until set; getData returns this same list object, so edits made through it change the
     * entity.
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

    public static class DataBean {

        private int id;
        private String uid;
        /**
         * content_type is a plain int; nothing here ties its value to how content should be read.
         */
        private int content_type;
        private String content;
        private String created_at;

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public int getContent_type() {
            return content_type;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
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
