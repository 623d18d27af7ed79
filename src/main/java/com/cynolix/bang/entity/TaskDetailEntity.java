/*
 * Holds one task's full record as a response wrapper: the inherited BaseEntity part, a single
 * DataBean in data, and an isMoreData string. DataBean is a flat carrier of task, obtain, profit,
 * share and timing values with paired getters and setters and no other logic. Its step_content
 * list holds StepContentBean entries, each with several text values and an int type. Nothing here
 * validates, converts or copies: every setter stores the given value or reference as is, so a
 * reader gets whatever was last set and must parse the text-typed numbers itself.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class TaskDetailEntity extends BaseEntity {

    /**
     * Null until setData is called, so a chain such as getData().getTitle() throws
     * NullPointerException on an entity that was never filled.
     */
    private DataBean data;
    /**
     * Kept as text rather than a boolean. No method here interprets it, so getIsMoreData returns
     * exactly the string that was set, including null.
     */
    private String isMoreData;

    /**
     * Returns the stored DataBean reference, so edits made through it change this entity.
     */
    public DataBean getData() {
        return data;
    }

    public String getIsMoreData() {
        return isMoreData;
    }

    /**
     * Replaces the whole DataBean; passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setIsMoreData(String isMoreData) {
        this.isMoreData = isMoreData;
    }

    /**
     * Each int field defaults to 0 and each String or List field to null until set. An unset
     * status and a status set to 0 therefore read the same through getStatus.
     */
    public static class DataBean {

        /**
         * Amounts and prices mix types. put_amount, wait_audit_amount, unit_price, total_price,
         * base_profit and vip_profit are String, while fail_passed_amount, passed_amount,
         * surplus_amount, dosage_amount and top_amount are int. Text values must be parsed before
         * any arithmetic, and "1.50" and "1.5" are unequal as strings.
         */
        private String put_amount;
        private String wait_audit_amount;
        private int cate_id;
        private String cate_title;
        private String title;
        private String unit_price;
        private String face;
        private String name;
        /**
         * created_at, updated_at, obtain_datetime, finish_time, release_at and closure_deadline
         * are text with no format enforced here. Sorting them as strings follows time order only
         * if every value uses one fixed-width format.
         */
        private String created_at;
        private String updated_at;
        private String link;
        private int status;
        private String username;
        /**
         * obtain_status is an int code that sits beside the obtain_status_name and
         * obtain_status_tip text. The three are set independently, so nothing keeps the text in
         * step with the code.
         */
        private int obtain_status;
        private int obtain_id;
        private String obtain_status_name;
        private int fail_passed_amount;
        private int condata_must;
        /**
         * id, obtain_id and uid are separate plain ints, so passing one where another is meant
         * goes unnoticed by the compiler.
         */
        private int id;
        private String total_price;
        private int weight;
        private String image_zip;
        private int repeat_receive;
        private int dosage_amount;
        private int surplus_amount;
        /**
         * shenhe_cycle and submit_cycle are ints stored exactly as set, with no unit or range
         * applied in this class.
         */
        private int shenhe_cycle;
        private int submit_cycle;
        private int is_top;
        private String closure_deadline;
        /**
         * top_end_time is an int, while closure_deadline is text. The two time-like values
         * therefore need different handling before they can be compared.
         */
        private int top_end_time;
        private int recommend;
        private String base_profit;
        private String vip_profit;
        private String obtain_datetime;
        private String open_vip_tip;
        private String share_describe;
        /**
         * Stored by reference. setTags keeps the caller's list, so later changes to that list show
         * through getTags.
         */
        private List<String> tags;
        /**
         * A long here, but an int in TaskListEntity.DataBean. Moving a value into the int field
         * narrows it; for example, 3000000000 does not fit.
         */
        private long countdown;
        /**
         * condata is text and condata_must is an int. They are independent fields, and neither
         * setter checks the other.
         */
        private String condata;
        private int top_amount;
        private int passed_amount;
        private String finish_time;
        private String obtain_order;
        private int uid;
        private String release_at;
        private int privilege;
        private String share_url;
        private String share_title;
        private String privilege_name;
        /**
         * Holds StepContentBean entries in list order. It is null until setStep_content runs, so
         * iterating getStep_content needs a null check first.
         */
        private List<StepContentBean> step_content;
        private String obtain_status_tip;

        public String getPut_amount() {
            return put_amount;
        }

        public String getWait_audit_amount() {
            return wait_audit_amount;
        }

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_title() {
            return cate_title;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getFace() {
            return face;
        }

        public String getName() {
            return name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getLink() {
            return link;
        }

        public int getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public int getObtain_status() {
            return obtain_status;
        }

        public int getObtain_id() {
            return obtain_id;
        }

        public String getObtain_status_name() {
            return obtain_status_name;
        }

        public int getFail_passed_amount() {
            return fail_passed_amount;
        }

        public int getCondata_must() {
            return condata_must;
        }

        public int getId() {
            return id;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getWeight() {
            return weight;
        }

        public String getImage_zip() {
            return image_zip;
        }

        public int getRepeat_receive() {
            return repeat_receive;
        }

        public int getDosage_amount() {
            return dosage_amount;
        }

        public int getSurplus_amount() {
            return surplus_amount;
        }

        public int getShenhe_cycle() {
            return shenhe_cycle;
        }

        public int getSubmit_cycle() {
            return submit_cycle;
        }

        public int getIs_top() {
            return is_top;
        }

        public String getClosure_deadline() {
            return closure_deadline;
        }

        public int getTop_end_time() {
            return top_end_time;
        }

        public int getRecommend() {
            return recommend;
        }

        public String getBase_profit() {
            return base_profit;
        }

        public String getVip_profit() {
            return vip_profit;
        }

        public String getObtain_datetime() {
            return obtain_datetime;
        }

        public String getOpen_vip_tip() {
            return open_vip_tip;
        }

        public String getShare_describe() {
            return share_describe;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this bean.
         */
        public List<String> getTags() {
            return tags;
        }

        /**
         * Returns the stored value unchanged. Nothing here counts it down, so it stays fixed until
         * setCountdown is called again.
         */
        public long getCountdown() {
            return countdown;
        }

        public String getCondata() {
            return condata;
        }

        public int getTop_amount() {
            return top_amount;
        }

        public int getPassed_amount() {
            return passed_amount;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getObtain_order() {
            return obtain_order;
        }

        public int getUid() {
            return uid;
        }

        public String getRelease_at() {
            return release_at;
        }

        public int getPrivilege() {
            return privilege;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getPrivilege_name() {
            return privilege_name;
        }

        /**
         * Returns the same list instance that was set. Both an empty list and null are possible,
         * and only null makes a plain for-each loop throw.
         */
        public List<StepContentBean> getStep_content() {
            return step_content;
        }

        public String getObtain_status_tip() {
            return obtain_status_tip;
        }

        /**
         * Setters overwrite without validation; for example, setPut_amount("abc") is accepted and
         * later fails only when someone parses it.
         */
        public void setPut_amount(String put_amount) {
            this.put_amount = put_amount;
        }

        public void setWait_audit_amount(String wait_audit_amount) {
            this.wait_audit_amount = wait_audit_amount;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public void setCate_title(String cate_title) {
            this.cate_title = cate_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Accepts any int. No check ties it to a known set of codes.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setObtain_status(int obtain_status) {
            this.obtain_status = obtain_status;
        }

        public void setObtain_id(int obtain_id) {
            this.obtain_id = obtain_id;
        }

        public void setObtain_status_name(String obtain_status_name) {
            this.obtain_status_name = obtain_status_name;
        }

        public void setFail_passed_amount(int fail_passed_amount) {
            this.fail_passed_amount = fail_passed_amount;
        }

        public void setCondata_must(int condata_must) {
            this.condata_must = condata_must;
        }

        /**
         * Accepts any int, including 0, which is also what an unset id reads as.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setImage_zip(String image_zip) {
            this.image_zip = image_zip;
        }

        public void setRepeat_receive(int repeat_receive) {
            this.repeat_receive = repeat_receive;
        }

        public void setDosage_amount(int dosage_amount) {
            this.dosage_amount = dosage_amount;
        }

        public void setSurplus_amount(int surplus_amount) {
            this.surplus_amount = surplus_amount;
        }

        public void setShenhe_cycle(int shenhe_cycle) {
            this.shenhe_cycle = shenhe_cycle;
        }

        public void setSubmit_cycle(int submit_cycle) {
            this.submit_cycle = submit_cycle;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public void setClosure_deadline(String closure_deadline) {
            this.closure_deadline = closure_deadline;
        }

        public void setTop_end_time(int top_end_time) {
            this.top_end_time = top_end_time;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public void setBase_profit(String base_profit) {
            this.base_profit = base_profit;
        }

        public void setVip_profit(String vip_profit) {
            this.vip_profit = vip_profit;
        }

        public void setObtain_datetime(String obtain_datetime) {
            this.obtain_datetime = obtain_datetime;
        }

        public void setOpen_vip_tip(String open_vip_tip) {
            this.open_vip_tip = open_vip_tip;
        }

        public void setShare_describe(String share_describe) {
            this.share_describe = share_describe;
        }

        /**
         * Makes no defensive copy. Passing null clears the tags, and passing a list shares it with
         * the caller.
         */
        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        /**
         * Accepts any long, including negative values; there is no range check.
         */
        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public void setCondata(String condata) {
            this.condata = condata;
        }

        public void setTop_amount(int top_amount) {
            this.top_amount = top_amount;
        }

        public void setPassed_amount(int passed_amount) {
            this.passed_amount = passed_amount;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public void setObtain_order(String obtain_order) {
            this.obtain_order = obtain_order;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setRelease_at(String release_at) {
            this.release_at = release_at;
        }

        public void setPrivilege(int privilege) {
            this.privilege = privilege;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setPrivilege_name(String privilege_name) {
            this.privilege_name = privilege_name;
        }

        /**
         * Stores the reference directly, so the caller and this bean share one list.
         */
        public void setStep_content(List<StepContentBean> step_content) {
            this.step_content = step_content;
        }

        public void setObtain_status_tip(String obtain_status_tip) {
            this.obtain_status_tip = obtain_status_tip;
        }

        /**
         * One step entry with five String values and an int type. None of the values is checked
         * against another, and any of the Strings may be null when unset.
         */
        public static class StepContentBean {

            private String add_thumb_image;
            private String add_image;
            private String describe;
            private String image;
            private String local_url;
            private int type;

            public String getAdd_thumb_image() {
                return add_thumb_image;
            }

            public String getAdd_image() {
                return add_image;
            }

            public String getDescribe() {
                return describe;
            }

            public String getImage() {
                return image;
            }

            public String getLocal_url() {
                return local_url;
            }

            /**
             * Returns 0 when setType was never called, which cannot be told apart from an explicit
             * type 0.
             */
            public int getType() {
                return type;
            }

            public void setAdd_thumb_image(String add_thumb_image) {
                this.add_thumb_image = add_thumb_image;
            }

            public void setAdd_image(String add_image) {
                this.add_image = add_image;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setLocal_url(String local_url) {
                this.local_url = local_url;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
