/*
 * Holds release attributes for one task: a DataBean with the current values (unit price, put
 * amount, cycles, repeat_receive, deadline, status) and a nested ConfigBean. ConfigBean supplies
 * min_unit_price and min_put_amount plus three lists of val/name pairs, one each for submit
 * cycles, repeat receive and shenhe cycles. The classes only store values. Nothing here checks a
 * DataBean value against the config minimums or lists, and every list setter keeps the reference
 * it is given.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class TaskReleaseAttributeEntity extends BaseEntity {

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

        private int id;
        private String unit_price;
        private int status;
        private int cate_id;
        /**
         * An int here, but a String in TaskDetailEntity.DataBean and
         * TaskRelease2SaveEntity.DataBean. Moving a value between them needs a parse or a
         * conversion.
         */
        private int put_amount;
        private int submit_cycle;
        private int shenhe_cycle;
        /**
         * A single int here, while ConfigBean.repeat_receive is a List of RepeatReceiveBean, so
         * the same name carries different types at the two levels.
         */
        private int repeat_receive;
        private String closure_deadline;
        /**
         * Null until setConfig runs, so getConfig().getMin_put_amount() throws
         * NullPointerException before then.
         */
        private ConfigBean config;

        public int getId() {
            return id;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public int getStatus() {
            return status;
        }

        public int getCate_id() {
            return cate_id;
        }

        public int getPut_amount() {
            return put_amount;
        }

        public int getSubmit_cycle() {
            return submit_cycle;
        }

        public int getShenhe_cycle() {
            return shenhe_cycle;
        }

        public int getRepeat_receive() {
            return repeat_receive;
        }

        public String getClosure_deadline() {
            return closure_deadline;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public void setPut_amount(int put_amount) {
            this.put_amount = put_amount;
        }

        public void setSubmit_cycle(int submit_cycle) {
            this.submit_cycle = submit_cycle;
        }

        public void setShenhe_cycle(int shenhe_cycle) {
            this.shenhe_cycle = shenhe_cycle;
        }

        public void setRepeat_receive(int repeat_receive) {
            this.repeat_receive = repeat_receive;
        }

        public void setClosure_deadline(String closure_deadline) {
            this.closure_deadline = closure_deadline;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public static class ConfigBean {

            /**
             * min_unit_price is text while min_put_amount is an int. Comparing prices as strings
             * misorders them: "10".compareTo("9") is negative even though 10 is larger, so both
             * sides need parsing first.
             */
            private String min_unit_price;
            private int min_put_amount;
            /**
             * Each option list holds val/name pairs in the order they were set. Nothing here sorts
             * the entries or removes duplicate val values.
             */
            private List<SubmitCycleListBean> submit_cycle_list;
            private List<RepeatReceiveBean> repeat_receive;
            private List<ShenheCycleListBean> shenhe_cycle_list;

            public String getMin_unit_price() {
                return min_unit_price;
            }

            public int getMin_put_amount() {
                return min_put_amount;
            }

            public List<SubmitCycleListBean> getSubmit_cycle_list() {
                return submit_cycle_list;
            }

            /**
             * Returns the stored list, which is null when none was set.
             */
            public List<RepeatReceiveBean> getRepeat_receive() {
                return repeat_receive;
            }

            public List<ShenheCycleListBean> getShenhe_cycle_list() {
                return shenhe_cycle_list;
            }

            public void setMin_unit_price(String min_unit_price) {
                this.min_unit_price = min_unit_price;
            }

            public void setMin_put_amount(int min_put_amount) {
                this.min_put_amount = min_put_amount;
            }

            public void setSubmit_cycle_list(List<SubmitCycleListBean> submit_cycle_list) {
                this.submit_cycle_list = submit_cycle_list;
            }

            public void setRepeat_receive(List<RepeatReceiveBean> repeat_receive) {
                this.repeat_receive = repeat_receive;
            }

            public void setShenhe_cycle_list(List<ShenheCycleListBean> shenhe_cycle_list) {
                this.shenhe_cycle_list = shenhe_cycle_list;
            }

            /**
             * SubmitCycleListBean, RepeatReceiveBean and ShenheCycleListBean have identical fields
             * but are distinct types. An entry of one cannot be used where another is expected
             * without copying its val and name.
             */
            public static class SubmitCycleListBean {

                /**
                 * The int kept alongside the display name. It reads 0 when unset, so an unset
                 * entry looks like an option whose val is 0.
                 */
                private int val;
                private String name;

                public int getVal() {
                    return val;
                }

                public String getName() {
                    return name;
                }

                public void setVal(int val) {
                    this.val = val;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class RepeatReceiveBean {

                private int val;
                private String name;

                public int getVal() {
                    return val;
                }

                public String getName() {
                    return name;
                }

                public void setVal(int val) {
                    this.val = val;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class ShenheCycleListBean {

                private int val;
                private String name;

                public int getVal() {
                    return val;
                }

                public String getName() {
                    return name;
                }

                public void setVal(int val) {
                    this.val = val;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
