/*
 * Groups wrapper types that each stand for one kind of row. HomeItem1 holds header fields and
 * lists typed by HomeIndexEntity's beans. HomeItem2 and the two chat items each wrap one record.
 * NoMoreType and EmptyType carry no fields and exist only to be told apart by class. The outer
 * class has no state and serves only as a namespace. It and every nested class are declared
 * Serializable.
 */
package com.cynolix.bang.entity;

import java.io.Serializable;
import java.util.List;

public class MultiTypeEntity implements Serializable {



    /**
     * Holds its own references to lists typed by HomeIndexEntity's nested beans. Each setter
     * stores the exact list it receives, so a list shared with another bean shows edits in both
     * places.
     */
    public static class HomeItem1 implements Serializable{

        /**
         * An int flag next to a String slogan. Nothing here links them, so the slogan can be set
         * while the flag is 0.
         */
        private int free_give_open;
        private String free_give_slogan;
        /**
         * Kept as text, so any numeric use needs a parse by the caller.
         */
        private String message_amount;
        private String qr_code_url;
        private List<HomeIndexEntity.DataBean.CagegoryBean> cagegory;
        private List<HomeIndexEntity.DataBean.NoticeBean> notice;
        private List<HomeIndexEntity.DataBean.TopAdsBean> top_ads;

        public int getFree_give_open() {
            return free_give_open;
        }

        public String getFree_give_slogan() {
            return free_give_slogan;
        }

        public String getMessage_amount() {
            return message_amount;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public List<HomeIndexEntity.DataBean.CagegoryBean> getCagegory() {
            return cagegory;
        }

        public List<HomeIndexEntity.DataBean.NoticeBean> getNotice() {
            return notice;
        }

        public List<HomeIndexEntity.DataBean.TopAdsBean> getTop_ads() {
            return top_ads;
        }

        public void setFree_give_open(int free_give_open) {
            this.free_give_open = free_give_open;
        }

        public void setFree_give_slogan(String free_give_slogan) {
            this.free_give_slogan = free_give_slogan;
        }

        public void setMessage_amount(String message_amount) {
            this.message_amount = message_amount;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

        public void setCagegory(List<HomeIndexEntity.DataBean.CagegoryBean> cagegory) {
            this.cagegory = cagegory;
        }

        public void setNotice(List<HomeIndexEntity.DataBean.NoticeBean> notice) {
            this.notice = notice;
        }

        public void setTop_ads(List<HomeIndexEntity.DataBean.TopAdsBean> top_ads) {
            this.top_ads = top_ads;
        }

    }

    /**
     * Wraps exactly one HomeListEntity.DataBean, so a list of rows needs one HomeItem2 per record.
     */
    public static class HomeItem2 implements Serializable{

        private HomeListEntity.DataBean mBean;

        /**
         * The accessor names getmBean/setmBean keep the field's m prefix, so callers must use
         * these exact names.
         */
        public HomeListEntity.DataBean getmBean() {
            return mBean;
        }

        public void setmBean(HomeListEntity.DataBean mBean) {
            this.mBean = mBean;
        }
    }

    /**
     * Has no fields, so an instance carries nothing but its class. Code tells it apart from other
     * rows with instanceof or getClass, and any two instances are interchangeable.
     */
    public static class NoMoreType implements Serializable{}

    /**
     * Has the same empty shape as NoMoreType; only the class itself differs, so a type check is
     * the only way to separate them.
     */
    public static class EmptyType implements Serializable{}

    /**
     * ChatItem1 and ChatItem2 have identical fields, so the class alone marks which kind of chat
     * row an item is. Moving an item to the other kind means building the other type and copying
     * both fields.
     */
    public static class ChatItem1 implements Serializable{
        private ChatListEntity.DataBean mBean;
        /**
         * face is held beside the wrapped bean rather than inside it, so it is set separately and
         * may be null while mBean is not.
         */
        private String face;

        public ChatListEntity.DataBean getmBean() {
            return mBean;
        }

        public String getFace() {
            return face;
        }

        public void setmBean(ChatListEntity.DataBean mBean) {
            this.mBean = mBean;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }

    public static class ChatItem2 implements Serializable{
        private ChatListEntity.DataBean mBean;
        private String face;

        public ChatListEntity.DataBean getmBean() {
            return mBean;
        }

        public String getFace() {
            return face;
        }

        public void setmBean(ChatListEntity.DataBean mBean) {
            this.mBean = mBean;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
