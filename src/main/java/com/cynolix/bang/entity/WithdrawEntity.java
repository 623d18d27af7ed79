/*
 * Models a reply with balances and a fee ratio as doubles, a list of tip strings and a list of
 * cash channels, each with an int id, an account string and a local selection flag.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class WithdrawEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unlike the String amounts elsewhere these are doubles, so a missing key reads 0.0 and
         * arithmetic is binary floating point: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double user_money;
        private double have_grati_money;
        /**
         * Stored as received; this class computes no fee from it.
         */
        private double cash_out_fee_ratio;
        /**
         * Tips keep the reply's order; the list is null, not empty, when the key is absent.
         */
        private List<String> tips;
        private List<CashChannelBean> cash_channel;

        public double getUser_money() {
            return user_money;
        }

        public double getHave_grati_money() {
            return have_grati_money;
        }

        public double getCash_out_fee_ratio() {
            return cash_out_fee_ratio;
        }

        public List<String> getTips() {
            return tips;
        }

        public List<CashChannelBean> getCash_channel() {
            return cash_channel;
        }

        public void setUser_money(double user_money) {
            this.user_money = user_money;
        }

        public void setHave_grati_money(double have_grati_money) {
            this.have_grati_money = have_grati_money;
        }

        public void setCash_out_fee_ratio(double cash_out_fee_ratio) {
            this.cash_out_fee_ratio = cash_out_fee_ratio;
        }

        public void setTips(List<String> tips) {
            this.tips = tips;
        }

        public void setCash_channel(List<CashChannelBean> cash_channel) {
            this.cash_channel = cash_channel;
        }

        /**
         * id 2 is WeChat, 3 Alipay. isSelect is local.
         */
        public static class CashChannelBean {

            private int id;
            private String account;
            private boolean isSelect;

            public int getId() {
                return id;
            }

            public String getAccount() {
                return account;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            /**
             * Changes only this channel; a single-choice list needs the caller to clear the other
             * channels too.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
