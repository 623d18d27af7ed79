/*
 * Models a reply with a small user summary, a list of int payment type codes and two product
 * lists, daren and shangren, which share VIPTypeBean. Selection is tracked on each VIPTypeBean
 * through isSelect, so the product lists serve as screen state as well as parsed data. None of
 * these classes is Serializable.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class VIPOpenEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserBean user;
        /**
         * Each entry wraps one int; an entry without pay_type reads 0.
         */
        private List<PaymentTypeBean> payment_type;
        /**
         * Both lists use the same bean, so code written for one list's items works on the other's;
         * either list is null if the reply omits it.
         */
        private List<VIPTypeBean> daren;
        private List<VIPTypeBean> shangren;

        public UserBean getUser() {
            return user;
        }

        public List<PaymentTypeBean> getPayment_type() {
            return payment_type;
        }

        public List<VIPTypeBean> getDaren() {
            return daren;
        }

        public List<VIPTypeBean> getShangren() {
            return shangren;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setPayment_type(List<PaymentTypeBean> payment_type) {
            this.payment_type = payment_type;
        }

        public void setDaren(List<VIPTypeBean> daren) {
            this.daren = daren;
        }

        public void setShangren(List<VIPTypeBean> shangren) {
            this.shangren = shangren;
        }

        public static class UserBean {

            private String username;
            private String face;
            /**
             * Kept as text like the other money fields, so this class does no rounding.
             */
            private String release_money;

            public String getUsername() {
                return username;
            }

            public String getFace() {
                return face;
            }

            public String getRelease_money() {
                return release_money;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public void setRelease_money(String release_money) {
                this.release_money = release_money;
            }
        }

        public static class PaymentTypeBean {

            private int pay_type;

            public int getPay_type() {
                return pay_type;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }
        }

        /**
         * isSelect is local and never sent by the server.
         */
        public static class VIPTypeBean {

            /**
             * Reads 0 if missing, which cannot be told apart from a real product_id of 0.
             */
            private int product_id;
            private String name;
            /**
             * price and original_price are text; compared as Strings, "100" sorts before "99", so
             * parse them before any arithmetic or comparison.
             */
            private String price;
            private String original_price;
            private int give_update;
            private boolean isSelect;

            public int getProduct_id() {
                return product_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public int getGive_update() {
                return give_update;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setGive_update(int give_update) {
                this.give_update = give_update;
            }

            /**
             * Sets only this item; keeping one selected item per list means clearing the others in
             * the same loop, since no bean knows its siblings.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
