/*
 * Holds one price-add result: the wrapper carries a single DataBean plus an isMoreData text flag,
 * and the DataBean keeps ids as ints and each money or amount value as a String.
 */
package com.cynolix.bang.entity;

public class AddPriceEntity extends BaseEntity {

    private DataBean data;
    /**
     * Kept as a String rather than a boolean, so callers compare its text; it is null until set.
     */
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
         * Unset int fields read as 0, so 0 here cannot be told apart from an id or uid that was
         * never set.
         */
        private int id;
        private int uid;
        /**
         * Money and amount values stay as text; nothing here parses them, so callers must convert
         * them and handle null or malformed strings.
         */
        private String release_money;
        private String put_amount;
        private String unit_price;

        public int getId() {
            return id;
        }

        public String getPut_amount() {
            return put_amount;
        }

        public String getRelease_money() {
            return release_money;
        }

        public int getUid() {
            return uid;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPut_amount(String put_amount) {
            this.put_amount = put_amount;
        }

        public void setRelease_money(String release_money) {
            this.release_money = release_money;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }
    }
}
