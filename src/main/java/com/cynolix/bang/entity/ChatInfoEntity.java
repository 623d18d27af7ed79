/*
 * Holds the details of one chat between two users: the wrapper carries a single DataBean and an
 * isMoreData text flag. The DataBean records a starting side and a passive side, each with a uid,
 * a name, a face and an int count, plus two timestamp strings. Only DataBean implements
 * Serializable, so it can travel on its own through Java serialization, for example as a Bundle
 * extra.
 */
package com.cynolix.bang.entity;

import java.io.Serializable;

public class ChatInfoEntity extends BaseEntity {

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

    /**
     * Serializable covers only this nested class; every field is a String or an int, so all of
     * them serialize without extra work.
     */
    public static class DataBean  implements Serializable {

        private int id;
        /**
         * The start_ and passive_ fields mirror each other; each side's uid is a String here, so
         * compare ids with equals rather than ==.
         */
        private String start_uid;
        private String start_name;
        private String start_face;
        /**
         * Counts read 0 when never set, and nothing here keeps them in step with any message list.
         */
        private int start_count;
        private String passive_uid;
        private String passive_name;
        private String passive_face;
        private int passive_count;
        /**
         * Timestamps are kept as raw text, with no parsing and no ordering check between
         * created_at and updated_at.
         */
        private String updated_at;
        private String created_at;

        public int getId() {
            return id;
        }

        public String getStart_uid() {
            return start_uid;
        }

        public String getStart_name() {
            return start_name;
        }

        public String getStart_face() {
            return start_face;
        }

        public int getStart_count() {
            return start_count;
        }

        public String getPassive_uid() {
            return passive_uid;
        }

        public String getPassive_name() {
            return passive_name;
        }

        public String getPassive_face() {
            return passive_face;
        }

        public int getPassive_count() {
            return passive_count;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStart_uid(String start_uid) {
            this.start_uid = start_uid;
        }

        public void setStart_name(String start_name) {
            this.start_name = start_name;
        }

        public void setStart_face(String start_face) {
            this.start_face = start_face;
        }

        public void setStart_count(int start_count) {
            this.start_count = start_count;
        }

        public void setPassive_uid(String passive_uid) {
            this.passive_uid = passive_uid;
        }

        public void setPassive_name(String passive_name) {
            this.passive_name = passive_name;
        }

        public void setPassive_face(String passive_face) {
            this.passive_face = passive_face;
        }

        public void setPassive_count(int passive_count) {
            this.passive_count = passive_count;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
