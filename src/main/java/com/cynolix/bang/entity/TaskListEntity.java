/*
 * Holds a list response: data is a List of DataBean rows, each carrying status, title, times,
 * price and a countdown, alongside an isMoreData string. Fields are only stored and returned.
 * Nothing here filters, sorts or copies the list, so row order is whatever list was passed to
 * setData.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class TaskListEntity extends BaseEntity {

    /**
     * Null until setData is called. The list that was set is kept by reference, so getData returns
     * that same object.
     */
    private List<DataBean> data;
    private String isMoreData;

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
     * Each row keeps id, task_id and obtain_id as three separate ints, and each reads 0 when
     * unset.
     */
    public static class DataBean {

        private String status_name;
        private String title;
        private int id;
        private int uid;
        private String face;
        private int task_id;
        private int obtain_id;
        private String unit_price;
        private String obtain_time;
        private String max_finish_time;
        /**
         * Typed Object, so it holds whatever value was set, such as a String, a number or null. A
         * caller must check its type, for example with instanceof, before treating it as text.
         */
        private Object finish_time;
        /**
         * An int here, but a long in TaskDetailEntity.DataBean.
         */
        private int countdown;
        private int status;
        /**
         * cause and show_plea are set independently. Nothing ties show_plea to whether cause is
         * null.
         */
        private String cause;
        private int show_plea;

        public String getStatus_name() {
            return status_name;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getFace() {
            return face;
        }

        public int getTask_id() {
            return task_id;
        }

        public int getObtain_id() {
            return obtain_id;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getObtain_time() {
            return obtain_time;
        }

        public String getMax_finish_time() {
            return max_finish_time;
        }

        /**
         * Returns the Object as stored. Casting it straight to String throws ClassCastException if
         * a non-String was set.
         */
        public Object getFinish_time() {
            return finish_time;
        }

        public int getCountdown() {
            return countdown;
        }

        public int getStatus() {
            return status;
        }

        public String getCause() {
            return cause;
        }

        public int getShow_plea() {
            return show_plea;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public void setObtain_id(int obtain_id) {
            this.obtain_id = obtain_id;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public void setObtain_time(String obtain_time) {
            this.obtain_time = obtain_time;
        }

        public void setMax_finish_time(String max_finish_time) {
            this.max_finish_time = max_finish_time;
        }

        public void setFinish_time(Object finish_time) {
            this.finish_time = finish_time;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public void setShow_plea(int show_plea) {
            this.show_plea = show_plea;
        }
    }
}
