/*
 * Response model for confirming a payment: data holds the fields for either payment route plus an
 * order id. These are mapped from JSON by field name, except package, which needs an explicit key.
 */
package com.cynolix.bang.entity;

import com.google.gson.annotations.SerializedName;

public class ConfirmPayEntity extends BaseEntity {

    /**
     * Null until set, for example when the response carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The WeChat fields serve the WeChat request; result is the Alipay order string.
     */
    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String, like every field here, so values pass through unchanged without number
         * parsing.
         */
        private String timestamp;
        @SerializedName("package")
        private String packageX;
        private String sign;
        private String result;
        /**
         * result and order_id keep their snake_case JSON names; their getters return null when the
         * response omitted them.
         */
        private String order_id;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }

        public String getResult() {
            return result;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
