/*
 * Holds one obtain record: a single DataBean with id, task_id, uid, status and three time strings,
 * alongside isMoreData as text. Values are only stored and returned, with no checks or
 * conversions.
 */
package com.cynolix.bang.entity;

public class TaskObtainEntity extends BaseEntity {

    /**
     * Null until setData is called, so reading fields through getData on an unfilled entity throws
     * NullPointerException.
     */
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
         * max_finish_time, created_at and obtain_time are kept as text, with no format enforced.
         */
        private String max_finish_time;
        private int task_id;
        private String created_at;
        private int id;
        /**
         * A String here, while TaskListEntity.DataBean and TaskDetailEntity.DataBean hold uid as
         * an int. Comparing them needs a conversion; for example, "12".equals(String.valueOf(12))
         * is true, but "12".equals(12) is false.
         */
        private String uid;
        private int status;
        private String obtain_time;

        public String getMax_finish_time() {
            return max_finish_time;
        }

        public int getTask_id() {
            return task_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public int getStatus() {
            return status;
        }

        public String getObtain_time() {
            return obtain_time;
        }

        public void setMax_finish_time(String max_finish_time) {
            this.max_finish_time = max_finish_time;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setObtain_time(String obtain_time) {
            this.obtain_time = obtain_time;
        }
    }
}
