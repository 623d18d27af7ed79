/*
 * Wraps an upload reply whose data object carries three URL strings: a main one, a thumbnail and
 * the original. Members only store and return them.
 */
package com.cynolix.bang.entity;

public class UpPhotoEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each URL is kept exactly as sent; nothing here resolves relative paths or checks the
         * format.
         */
        private String url;
        private String thumb_url;
        private String original_url;

        public String getUrl() {
            return url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getOriginal_url() {
            return original_url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setOriginal_url(String original_url) {
            this.original_url = original_url;
        }
    }
}
