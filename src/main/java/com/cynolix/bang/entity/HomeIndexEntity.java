/*
 * Groups many independent sections of one index payload in a single DataBean: scalar settings such
 * as free_give_open, the version fields and message_amount, one PopBean, and four lists of nested
 * beans for top_ads, notice, cagegory and recommend_task. The outer class adds only an isMoreData
 * text flag around that DataBean. Each nested bean is a plain holder of getters and setters with
 * no logic, and no field is derived from another, so callers read each value exactly as it was
 * set.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class HomeIndexEntity extends BaseEntity {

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

    /**
     * Every reference field here starts null and every int starts 0, so a missing section shows up
     * as null rather than as an empty list.
     */
    public static class DataBean {

        /**
         * free_give_open is an int while PopBean.open is a String, so these two open fields need
         * different comparisons (== versus equals).
         */
        private int free_give_open;
        private String free_give_slogan;
        private String qr_code_url;
        /**
         * version_no, version_url and version_content are plain strings; nothing here compares
         * version_no with any installed version.
         */
        private String version_no;
        private String version_url;
        private String version_content;
        /**
         * have_version is an int kept apart from version_no, so a caller must read it rather than
         * infer it from a non-null version_no.
         */
        private int have_version;
        /**
         * message_amount is text, not a number; a value such as "3" must be parsed before any
         * arithmetic, and null means it was never set.
         */
        private String message_amount;
        /**
         * pop is one object, not a list; it is null when absent, so check it before reading open,
         * url or image.
         */
        private PopBean pop;
        /**
         * getTop_ads, getNotice, getCagegory and getRecommend_task each return the stored list
         * itself, so changes made through a getter show up in this DataBean.
         */
        private List<TopAdsBean> top_ads;
        private List<NoticeBean> notice;
        /**
         * The field and its accessors are spelled cagegory, so any name-based mapping must use
         * that exact spelling.
         */
        private List<CagegoryBean> cagegory;
        private List<RecommendTaskBean> recommend_task;

        public int getFree_give_open() {
            return free_give_open;
        }

        public String getFree_give_slogan() {
            return free_give_slogan;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public String getVersion_no() {
            return version_no;
        }

        public String getVersion_url() {
            return version_url;
        }

        public String getVersion_content() {
            return version_content;
        }

        public int getHave_version() {
            return have_version;
        }

        public String getMessage_amount() {
            return message_amount;
        }

        public PopBean getPop() {
            return pop;
        }

        public List<TopAdsBean> getTop_ads() {
            return top_ads;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public List<CagegoryBean> getCagegory() {
            return cagegory;
        }

        public List<RecommendTaskBean> getRecommend_task() {
            return recommend_task;
        }

        public void setFree_give_open(int free_give_open) {
            this.free_give_open = free_give_open;
        }

        public void setFree_give_slogan(String free_give_slogan) {
            this.free_give_slogan = free_give_slogan;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }

        public void setVersion_url(String version_url) {
            this.version_url = version_url;
        }

        public void setVersion_content(String version_content) {
            this.version_content = version_content;
        }

        public void setHave_version(int have_version) {
            this.have_version = have_version;
        }

        public void setMessage_amount(String message_amount) {
            this.message_amount = message_amount;
        }

        public void setPop(PopBean pop) {
            this.pop = pop;
        }

        public void setTop_ads(List<TopAdsBean> top_ads) {
            this.top_ads = top_ads;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public void setCagegory(List<CagegoryBean> cagegory) {
            this.cagegory = cagegory;
        }

        public void setRecommend_task(List<RecommendTaskBean> recommend_task) {
            this.recommend_task = recommend_task;
        }

        /**
         * A single pop holder with open, url and image kept as strings; neither the url nor the
         * image text is validated.
         */
        public static class PopBean {

            /**
             * open is a String, so its value must be compared with equals; it is null when never
             * set.
             */
            private String open;
            private String url;
            private String image;

            public String getOpen() {
                return open;
            }

            public String getUrl() {
                return url;
            }

            public String getImage() {
                return image;
            }

            public void setOpen(String open) {
                this.open = open;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * One top_ads entry; url_type and url are stored side by side, and nothing here decides
         * how url_type selects the way url is used.
         */
        public static class TopAdsBean {

            private String ad_name;
            private String ad_desc;
            private String url_type;
            private String url;
            private String image;
            /**
             * id is an int and reads 0 when unset, so a missing id cannot be told apart from id 0.
             */
            private int id;

            public String getAd_desc() {
                return ad_desc;
            }

            public String getAd_name() {
                return ad_name;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getUrl_type() {
                return url_type;
            }

            public void setAd_desc(String ad_desc) {
                this.ad_desc = ad_desc;
            }

            public void setAd_name(String ad_name) {
                this.ad_name = ad_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }
        }

        /**
         * One notice entry with an id, a title, a timed string and the same String url_type and
         * url pair as TopAdsBean.
         */
        public static class NoticeBean {

            private int id;
            private String title;
            /**
             * timed is kept as unparsed text.
             */
            private String timed;
            private String url_type;
            private String url;

            public int getId() {
                return id;
            }

            public String getTimed() {
                return timed;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getUrl_type() {
                return url_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTimed(String timed) {
                this.timed = timed;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }
        }

        /**
         * One cagegory entry; parent_id is stored as a plain int and no tree or lookup is built
         * from it here, so any grouping by parent_id is left to callers.
         */
        public static class CagegoryBean {

            private int id;
            private int parent_id;
            private String name;
            private String title;
            private String uri;
            /**
             * describe, image, uri, name and title are independent strings with no checks.
             */
            private String describe;
            private String image;

            public String getDescribe() {
                return describe;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getParent_id() {
                return parent_id;
            }

            public String getTitle() {
                return title;
            }

            public String getUri() {
                return uri;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }
        }

        /**
         * One recommend_task entry: its counts are ints, unit_price is a String, and tags is a
         * list of strings.
         */
        public static class RecommendTaskBean {

            private int id;
            private String title;
            /**
             * put_amount, surplus_amount and passed_amount are stored independently; with a
             * put_amount of 100 and a passed_amount of 30, surplus_amount is still whatever was
             * set rather than a computed 70.
             */
            private int put_amount;
            /**
             * unit_price is text, so a value like "1.50" needs parsing before it can be multiplied
             * by put_amount.
             */
            private String unit_price;
            private String cate_title;
            private int surplus_amount;
            /**
             * is_top and status are bare ints with no range checked here; both read 0 when unset.
             */
            private int is_top;
            private int status;
            private String name;
            /**
             * cate_id and cate_title are separate fields, so changing one does not update the
             * other.
             */
            private int cate_id;
            private String face;
            private int passed_amount;
            /**
             * tags is null until set, and getTags returns the same list object that setTags
             * stored.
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

            public List<String> getTags() {
                return tags;
            }

            public String getTitle() {
                return title;
            }

            public String getUnit_price() {
                return unit_price;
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

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }
        }
    }
}
