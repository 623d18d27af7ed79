/*
 * Holds one DataBean that bundles a user record, a list of payment types and a list of tool
 * entries, beside the String more-data marker. Every nested bean is a plain holder: setters store
 * what they get and getters return it unchanged, so lists and objects are null and numbers are 0
 * until set. ToolBean also keeps a boolean selection flag that callers flip with setSelect, and
 * nothing here clears the flag on other entries when one is selected.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class RefreshListEntity extends BaseEntity {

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
         * A single user object, null until setUser runs, so chained reads through getUser() must
         * check for null.
         */
        private UserBean user;
        private List<PaymentTypeBean> payment_type;
        private List<ToolBean> tool;

        public UserBean getUser() {
            return user;
        }

        /**
         * Returns the stored list itself, so callers that reorder or filter it change this bean.
         */
        public List<PaymentTypeBean> getPayment_type() {
            return payment_type;
        }

        public List<ToolBean> getTool() {
            return tool;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setPayment_type(List<PaymentTypeBean> payment_type) {
            this.payment_type = payment_type;
        }

        public void setTool(List<ToolBean> tool) {
            this.tool = tool;
        }

        /**
         * The money fields are Strings while id and the flag-like fields are ints. Comparing
         * balances needs a parse; as strings, "100.00" sorts before "20.00".
         */
        public static class UserBean {
            private String face;
            private int id;
            private String phone;
            /**
             * phone_valid and privilege are plain ints with no allowed range enforced. Any value
             * the setter receives is kept, including negatives.
             */
            private int phone_valid;
            private int privilege;
            private String release_money;
            private String user_money;
            private String username;

            public String getFace() {
                return face;
            }

            public int getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public int getPhone_valid() {
                return phone_valid;
            }

            public int getPrivilege() {
                return privilege;
            }

            public String getRelease_money() {
                return release_money;
            }

            public String getUser_money() {
                return user_money;
            }

            public String getUsername() {
                return username;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPhone_valid(int phone_valid) {
                this.phone_valid = phone_valid;
            }

            public void setPrivilege(int privilege) {
                this.privilege = privilege;
            }

            public void setRelease_money(String release_money) {
                this.release_money = release_money;
            }

            public void setUser_money(String user_money) {
                this.user_money = user_money;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Pairs an int pay_type with a display name. Nothing here keeps pay_type unique within the
         * list, so duplicates stay as given.
         */
        public static class PaymentTypeBean {

            private String name;
            private int pay_type;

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

        /**
         * One tool entry, mixing values read from data with the isSelect flag that only callers
         * change.
         */
        public static class ToolBean {

            private int give_update;
            /**
             * Defaults to false. The accessors are isSelect() and setSelect(boolean), not a
             * get/set pair named after the field. Because the setter's parameter is named select,
             * the assignment needs no this.
             */
            private boolean isSelect;
            private String name;
            /**
             * original_price and price are both text, so working out a discount from them needs
             * both parsed first.
             */
            private String original_price;
            private String price;
            /**
             * product_id and type are ints with no range check, so 0 from an unset value looks
             * like a real id or type.
             */
            private int product_id;
            private int type;
            /**
             * unit_price sits beside price, and nothing here derives one from the other.
             */
            private String unit_price;

            public int getGive_update() {
                return give_update;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public String getName() {
                return name;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getPrice() {
                return price;
            }

            public int getProduct_id() {
                return product_id;
            }

            public int getType() {
                return type;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setGive_update(int give_update) {
                this.give_update = give_update;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }
        }
    }
}
