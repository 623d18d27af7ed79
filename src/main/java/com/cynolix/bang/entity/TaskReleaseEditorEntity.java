/*
 * Models the reply that fills a task editor: a list of switch rows, a condata string and a list of
 * steps. Gson binds fields by name, so each snake_case field must keep its key's exact spelling,
 * and a field whose key is a Java keyword needs @SerializedName. Every member only stores a value;
 * the meaning of rows and steps is applied by the code that reads them.
 */
package com.cynolix.bang.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TaskReleaseEditorEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * switch cannot name a Java field, so the key is mapped onto switchX; without the
         * annotation Gson would look for a switchX key and leave this list null.
         */
        @SerializedName("switch")
        private List<SwitchBean> switchX;
        /**
         * Passed through as raw text; this class never parses it.
         */
        private String condata;
        /**
         * Steps keep the order of the reply's array, since Gson fills the list in that order.
         */
        private List<StepContentBean> step_content;

        public List<SwitchBean> getSwitchX() {
            return switchX;
        }

        public String getCondata() {
            return condata;
        }

        public List<StepContentBean> getStep_content() {
            return step_content;
        }

        public void setSwitchX(List<SwitchBean> switchX) {
            this.switchX = switchX;
        }

        public void setCondata(String condata) {
            this.condata = condata;
        }

        public void setStep_content(List<StepContentBean> step_content) {
            this.step_content = step_content;
        }

        /**
         * tag is "name", "title" or "link"; switchX 0 hides the field, must 0 makes it optional.
         */
        public static class SwitchBean {

            private String tag;
            @SerializedName("switch")
            private int switchX;
            private String name;
            private String describe;
            private String value;
            /**
             * Likewise an absent must key reads 0, which makes the field optional.
             */
            private int must;

            public String getTag() {
                return tag;
            }

            public int getSwitchX() {
                return switchX;
            }

            public String getName() {
                return name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getValue() {
                return value;
            }

            public int getMust() {
                return must;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setSwitchX(int switchX) {
                this.switchX = switchX;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setMust(int must) {
                this.must = must;
            }
        }

        /**
         * type 1 is a text step, 2 a screenshot step. url and local_url are filled on the client.
         */
        public static class StepContentBean {

            /**
             * Defaults to 0 when the key is missing, which matches neither the text nor the
             * screenshot type.
             */
            private int type;
            private String describe;
            private String image;
            private String url;
            private String local_url;

            public int getType() {
                return type;
            }

            public String getDescribe() {
                return describe;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getLocal_url() {
                return local_url;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setLocal_url(String local_url) {
                this.local_url = local_url;
            }
        }
    }
}
