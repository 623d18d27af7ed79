/*
 * Models a reply listing pages, each with header strings, an int status with its display text, an
 * int privilege value and a list of title and description rows. Serializable reaches down through
 * DataBean to ContentBean, so a whole page with its rows can be serialized, while the outer entity
 * itself is not Serializable.
 */
package com.cynolix.bang.entity;

import java.io.Serializable;
import java.util.List;

public class VIPCentreEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One page per privilege (privilege_val 1 or 2); status 0 means not opened. The list goes
     * into a Bundle, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String name;
        private String username;
        private String face;
        /**
         * An int, so a page sent without status reads 0, the not-opened case.
         */
        private int status;
        private String status_name;
        /**
         * Also reads 0 when absent, which is neither of the two privilege values.
         */
        private int privilege_val;
        /**
         * Serializing a page writes this list too, so both the list object and each ContentBean
         * must be serializable; a list type that is not would make the write throw.
         */
        private List<ContentBean> content;

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getFace() {
            return face;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public int getPrivilege_val() {
            return privilege_val;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setPrivilege_val(int privilege_val) {
            this.privilege_val = privilege_val;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Serializable because a page's content list holds these; without the interface,
         * serializing any page that has rows throws NotSerializableException.
         */
        public static class ContentBean implements Serializable {

            private String title;
            private String describe;

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }
    }
}
