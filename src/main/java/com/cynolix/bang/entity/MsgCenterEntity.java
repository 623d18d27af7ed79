/*
 * Holds one DataBean with two int counters and a list of ListBean rows, next to the String
 * more-data marker. All fields are filled through setters and read back unchanged. Nothing
 * computes the counters from the list, so the two can disagree and callers should not derive one
 * from the other.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class MsgCenterEntity extends BaseEntity {

    private DataBean data;
    private String isMoreData;

    public DataBean getData() {
        return data;
    }

    public String getIsMoreData() {
        return isMoreData;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setIsMoreData(String isMoreData) {
        this.isMoreData = isMoreData;
    }

    public static class DataBean {

        /**
         * admin_msg and sys_msg are independent ints. 0 is both the default when unset and a
         * legitimate count, so the two cases look the same.
         */
        private int admin_msg;
        private int sys_msg;
        private List<ListBean> list;

        public int getAdmin_msg() {
            return admin_msg;
        }

        public int getSys_msg() {
            return sys_msg;
        }

        /**
         * Returns the same list reference stored by setList, or null if none was set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setAdmin_msg(int admin_msg) {
            this.admin_msg = admin_msg;
        }

        public void setSys_msg(int sys_msg) {
            this.sys_msg = sys_msg;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list. It is static nested, so it can be created without a DataBean.
         */
        public static class ListBean {

            /**
             * chat_id is an int while user_id is a String, so the two ids of a row need different
             * comparisons (== versus equals).
             */
            private int chat_id;
            private String content;
            /**
             * A per-row count, kept separately from the two counters in DataBean. Summing the
             * rows' counts is not guaranteed to match them.
             */
            private int count;
            private String face;
            private String name;
            /**
             * A text timestamp that is not parsed. Ordering the list by it compares strings, so
             * the order is correct only if every value shares one fixed-width format.
             */
            private String updated_at;
            private String user_id;

            public int getChat_id() {
                return chat_id;
            }

            public String getContent() {
                return content;
            }

            public int getCount() {
                return count;
            }

            public String getFace() {
                return face;
            }

            public String getName() {
                return name;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setChat_id(int chat_id) {
                this.chat_id = chat_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
