/*
 * Carries one DataBean of string fields beside the String more-data marker. Each field is read and
 * written through plain accessors with no checks. Every field, including uid, is text and stays
 * null until set.
 */
package com.cynolix.bang.entity;

public class LoginEntity extends BaseEntity {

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

        private String device_code;
        private String face;
        private String login_device;
        private String name;
        private String phone;
        /**
         * Stored and returned as given. This class neither encodes nor clears it, so whatever
         * holds the bean holds the value for as long as the bean lives.
         */
        private String sessKey;
        /**
         * uid is a String here, whereas ids in other entities of this package (such as
         * RankListEntity.DataBean) are ints. Comparing ids across them needs a conversion.
         */
        private String uid;

        public String getDevice_code() {
            return device_code;
        }

        public String getFace() {
            return face;
        }

        public String getLogin_device() {
            return login_device;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSessKey() {
            return sessKey;
        }

        public String getUid() {
            return uid;
        }

        public void setDevice_code(String device_code) {
            this.device_code = device_code;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setLogin_device(String login_device) {
            this.login_device = login_device;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSessKey(String sessKey) {
            this.sessKey = sessKey;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
