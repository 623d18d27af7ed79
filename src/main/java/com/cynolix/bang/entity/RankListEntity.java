/*
 * Holds a list of ranking rows beside the String more-data marker. Each row is a plain DataBean
 * with a face, text money, an int task amount, an int id and a name. Accessors store and return
 * values unchanged, with no ordering imposed here.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class RankListEntity extends BaseEntity {

    private String isMoreData;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getIsMoreData() {
        return isMoreData;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setIsMoreData(String isMoreData) {
        this.isMoreData = isMoreData;
    }

    public static class DataBean {

        private String face;
        /**
         * Money is a String while the task amount is an int. Ordering rows by money needs a parse,
         * because string order puts "10" before "9".
         */
        private String gain_money;
        private int gain_task_amount;
        /**
         * An int id, so an id that is never set reads as 0.
         */
        private int id;
        private String name;

        public String getFace() {
            return face;
        }

        public String getGain_money() {
            return gain_money;
        }

        public int getGain_task_amount() {
            return gain_task_amount;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setGain_money(String gain_money) {
            this.gain_money = gain_money;
        }

        public void setGain_task_amount(int gain_task_amount) {
            this.gain_task_amount = gain_task_amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
