/*
 * Carries a single DataBean of release settings (unit price, put amount, total price, deadline,
 * repeat_receive and two cycle values) beneath the inherited BaseEntity part and an isMoreData
 * string. No method derives one value from another. unit_price, put_amount and total_price are
 * each stored exactly as set.
 */
package com.cynolix.bang.entity;

public class TaskRelease2SaveEntity extends BaseEntity {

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
         * unit_price and put_amount are Strings, while total_price is an int. Any comparison with
         * total_price needs them parsed first.
         */
        private String unit_price;
        private String put_amount;
        /**
         * An int here, but a String in TaskDetailEntity.DataBean. A fractional value cannot be
         * held in this field.
         */
        private int total_price;
        private String closure_deadline;
        /**
         * repeat_receive, shenhe_cycle and submit_cycle each read 0 when unset, the same as an
         * explicit 0.
         */
        private int repeat_receive;
        private int shenhe_cycle;
        private int submit_cycle;

        public String getUnit_price() {
            return unit_price;
        }

        public String getPut_amount() {
            return put_amount;
        }

        public int getTotal_price() {
            return total_price;
        }

        public String getClosure_deadline() {
            return closure_deadline;
        }

        public int getRepeat_receive() {
            return repeat_receive;
        }

        public int getShenhe_cycle() {
            return shenhe_cycle;
        }

        public int getSubmit_cycle() {
            return submit_cycle;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public void setPut_amount(String put_amount) {
            this.put_amount = put_amount;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }

        public void setClosure_deadline(String closure_deadline) {
            this.closure_deadline = closure_deadline;
        }

        public void setRepeat_receive(int repeat_receive) {
            this.repeat_receive = repeat_receive;
        }

        public void setShenhe_cycle(int shenhe_cycle) {
            this.shenhe_cycle = shenhe_cycle;
        }

        public void setSubmit_cycle(int submit_cycle) {
            this.submit_cycle = submit_cycle;
        }

    }
}
