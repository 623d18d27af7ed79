/*
 * Holds an order confirmation: the wrapper carries a single DataBean and an isMoreData text flag,
 * and the DataBean describes the task, its owner, its prices and the payment choices as a nested
 * list of PaymentBean items. Prices are strings and put_amount is an int, and no value is computed
 * from another inside these classes.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class ConfirmOrderEntity extends BaseEntity {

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
         * id and uid read 0 when never set.
         */
        private int id;
        private int uid;
        private String name;
        private String title;
        private String face;
        /**
         * total_price, release_money, unit_price and pay_money are independent strings; for
         * example, a put_amount of 10 and a unit_price of "2.00" leave total_price as whatever was
         * set, since nothing here multiplies them.
         */
        private String total_price;
        private String release_money;
        /**
         * put_amount is an int in this class but a String in AddPriceEntity, so values cannot be
         * copied between the two without conversion.
         */
        private int put_amount;
        private String unit_price;
        private String pay_money;
        private String username;
        /**
         * Null until set; getPayment hands back this same list object, so callers should check it
         * for null and for being empty.
         */
        private List<PaymentBean> payment;

        public int getId() {
            return id;
        }

        public String getFace() {
            return face;
        }

        public int getPut_amount() {
            return put_amount;
        }

        public String getName() {
            return name;
        }

        public String getPay_money() {
            return pay_money;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public String getRelease_money() {
            return release_money;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getUid() {
            return uid;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getUsername() {
            return username;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public void setPayment(List<PaymentBean> payment) {
            this.payment = payment;
        }

        public void setPut_amount(int put_amount) {
            this.put_amount = put_amount;
        }

        public void setRelease_money(String release_money) {
            this.release_money = release_money;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * One payment option, a numeric pay_type paired with a name; nothing checks that pay_type
         * values are unique within the list.
         */
        public static class PaymentBean {

            private int pay_type;
            private String name;

            public String getName() {
                return name;
            }

            public int getPay_type() {
                return pay_type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }
        }
    }
}
