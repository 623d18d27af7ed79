/*
 * Holds one data object rather than a list, beside the same String more-data marker the other
 * entities in this package carry. DataBean groups text fields for sharing, a single TongjiBean of
 * counters, and four lists of nested records: NoticeBean, RoyaltyConfBean, FriendsOneBean and
 * FriendsTowBean. All of it is plain mutable state. Setters store what they are given and getters
 * hand back the same references, with no validation. Lists and nested beans are null and numeric
 * fields are 0 until set.
 */
package com.cynolix.bang.entity;

import java.util.List;

public class InviteIndexEntity extends BaseEntity {

    /**
     * A single object, not a list. It is null until setData runs, so a chained read such as
     * getData().getTongji() must expect a null here.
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

    /**
     * Static nested, like the beans inside it, so each level can be built on its own and filled by
     * setters in any order.
     */
    public static class DataBean {

        private String qr_code_url;
        private String share_describe;
        private String share_title;
        private String share_url;
        private String shuoming;
        private String tip;
        /**
         * One nested object holding counters. Unlike the lists below it, it is not repeated.
         */
        private TongjiBean tongji;
        private List<FriendsOneBean> friends_one;
        private List<FriendsTowBean> friends_tow;
        private List<NoticeBean> notice;
        private List<RoyaltyConfBean> royaltyConf;

        /**
         * Returns the stored list itself, so edits made through it change this bean.
         */
        public List<RoyaltyConfBean> getRoyaltyConf() {
            return royaltyConf;
        }

        public void setRoyaltyConf(List<RoyaltyConfBean> royaltyConf) {
            this.royaltyConf = royaltyConf;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public String getShare_describe() {
            return share_describe;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShuoming() {
            return shuoming;
        }

        public String getTip() {
            return tip;
        }

        public TongjiBean getTongji() {
            return tongji;
        }

        public List<FriendsOneBean> getFriends_one() {
            return friends_one;
        }

        public List<FriendsTowBean> getFriends_tow() {
            return friends_tow;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

        public void setShare_describe(String share_describe) {
            this.share_describe = share_describe;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShuoming(String shuoming) {
            this.shuoming = shuoming;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setTongji(TongjiBean tongji) {
            this.tongji = tongji;
        }

        public void setFriends_one(List<FriendsOneBean> friends_one) {
            this.friends_one = friends_one;
        }

        public void setFriends_tow(List<FriendsTowBean> friends_tow) {
            this.friends_tow = friends_tow;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        /**
         * Profit is held with two types: today_profit is an int and total_profitt is a double.
         * Only the total can hold a fractional value, and combining the two widens the int to
         * double.
         */
        public static class TongjiBean {

            private int today_friends_count;
            private int today_profit;
            private int total_friends_count;
            /**
             * The only double in this file. Arithmetic on it carries binary floating-point
             * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
             */
            private double total_profitt;

            public int getToday_friends_count() {
                return today_friends_count;
            }

            public int getToday_profit() {
                return today_profit;
            }

            public int getTotal_friends_count() {
                return total_friends_count;
            }

            public double getTotal_profitt() {
                return total_profitt;
            }

            public void setToday_friends_count(int today_friends_count) {
                this.today_friends_count = today_friends_count;
            }

            public void setToday_profit(int today_profit) {
                this.today_profit = today_profit;
            }

            public void setTotal_friends_count(int total_friends_count) {
                this.total_friends_count = total_friends_count;
            }

            public void setTotal_profitt(double total_profitt) {
                this.total_profitt = total_profitt;
            }
        }

        /**
         * Holds just an id and a title. If the id is never set it stays 0, which cannot be told
         * apart from a real id of 0.
         */
        public static class NoticeBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class RoyaltyConfBean {

            private String name;
            /**
             * The rate is text, like the name, so any percentage arithmetic needs the caller to
             * parse it first.
             */
            private String rate;

            public String getName() {
                return name;
            }

            public String getRate() {
                return rate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }

        /**
         * FriendsOneBean and FriendsTowBean declare the same five fields with the same types, but
         * as distinct classes neither can stand in for the other. Code that handles both must
         * accept each type or copy fields across.
         */
        public static class FriendsOneBean {

            private int id;
            /**
             * created_at is a plain String and nothing here parses it. Sorting by it therefore
             * compares characters, not times.
             */
            private String created_at;
            private String name;
            /**
             * Money is text here, while TongjiBean holds its profit values as numbers, so
             * converting between the two is left to the caller.
             */
            private String money;
            private String face;

            public int getId() {
                return id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getFace() {
                return face;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setFace(String face) {
                this.face = face;
            }
        }

        /**
         * Has the same shape as FriendsOneBean, but a field added to one class is not added to the
         * other.
         */
        public static class FriendsTowBean {

            private int id;
            private String created_at;
            private String name;
            private String money;
            private String face;

            public int getId() {
                return id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getFace() {
                return face;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setFace(String face) {
                this.face = face;
            }
        }
    }
}
