/*
 * Holds a list of item records plus a more-data marker as plain mutable state. Each field is set
 * and read back through its own accessor pair, with no checks or conversion. Until a setter runs,
 * a list is null and each int is 0. The outer class adds these two fields to whatever BaseEntity
 * carries, and the nested DataBean describes one element of the list.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class HomeListEntity extends BaseEntity {

    /**
     * Kept as a String, not a boolean. Nothing here parses it, so callers must compare its text
     * themselves.
     */
    private String isMoreData;
    private List<DataBean> data;


    /**
     * Returns the same list object that was stored, so changes a caller makes to it also show up
     * in this entity. Returns null if setData was never called.
     */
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

    /**
     * Static nested, so an instance needs no enclosing HomeListEntity. MultiTypeEntity.HomeItem2
     * wraps one of these per row.
     */
    public static class DataBean {

        private int cate_id;
        private String cate_title;
        private String face;
        private int id;
        private int is_top;
        private String name;
        /**
         * The three amount fields are separate ints and nothing here ties them together. Any sum
         * or difference between them is left to the caller.
         */
        private int passed_amount;
        private int put_amount;
        private int status;
        private int surplus_amount;
        private String title;
        /**
         * The price is text rather than a number, so any arithmetic on it needs a parse by the
         * caller first.
         */
        private String unit_price;
        /**
         * Null until setTags runs, so a list with no tags and no list at all are two different
         * states a reader must handle.
         */
        private List<String> tags;

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_title() {
            return cate_title;
        }

        public String getFace() {
            return face;
        }

        public int getId() {
            return id;
        }

        public int getIs_top() {
            return is_top;
        }

        public String getName() {
            return name;
        }

        public int getPassed_amount() {
            return passed_amount;
        }

        public int getPut_amount() {
            return put_amount;
        }

        public int getStatus() {
            return status;
        }

        public int getSurplus_amount() {
            return surplus_amount;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public void setCate_title(String cate_title) {
            this.cate_title = cate_title;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassed_amount(int passed_amount) {
            this.passed_amount = passed_amount;
        }

        public void setPut_amount(int put_amount) {
            this.put_amount = put_amount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSurplus_amount(int surplus_amount) {
            this.surplus_amount = surplus_amount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
