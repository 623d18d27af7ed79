/*
 * Models a profile summary reply: a nested user record plus text amounts, a message count, a
 * report value and three page URLs. Every amount and the count are Strings, so any arithmetic or
 * comparison needs a parse by the reader. Only UserBean implements Serializable; the outer
 * DataBean and this class do not, so neither can be written to a Bundle as a Serializable.
 */
package com.cynolix.bang.entity;

import java.io.Serializable;

public class UserIndexEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null when the reply has no user object, so a chained call such as
         * getUser().getId() needs a null check first.
         */
        private UserBean user;
        /**
         * Both amounts are text; compared as Strings, "10" sorts before "9", so parse them before
         * comparing or adding.
         */
        private String day_obtain_money;
        private String expect_money;
        /**
         * A count kept as text; Integer.parseInt throws NumberFormatException on null or
         * non-numeric text, so a reader must guard the parse.
         */
        private String message_amount;
        private String report;
        /**
         * The three URLs are stored as received, with no check that they are absolute or well
         * formed.
         */
        private String blacklist_url;
        private String contact_url;
        private String help_url;

        public UserBean getUser() {
            return user;
        }

        public String getDay_obtain_money() {
            return day_obtain_money;
        }

        public String getExpect_money() {
            return expect_money;
        }

        public String getMessage_amount() {
            return message_amount;
        }

        public String getReport() {
            return report;
        }

        public String getBlacklist_url() {
            return blacklist_url;
        }

        public String getContact_url() {
            return contact_url;
        }

        public String getHelp_url() {
            return help_url;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setDay_obtain_money(String day_obtain_money) {
            this.day_obtain_money = day_obtain_money;
        }

        public void setExpect_money(String expect_money) {
            this.expect_money = expect_money;
        }

        public void setMessage_amount(String message_amount) {
            this.message_amount = message_amount;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public void setBlacklist_url(String blacklist_url) {
            this.blacklist_url = blacklist_url;
        }

        public void setContact_url(String contact_url) {
            this.contact_url = contact_url;
        }

        public void setHelp_url(String help_url) {
            this.help_url = help_url;
        }

        /**
         * Passed to MyInfoActivity in a Bundle, hence Serializable. privilege runs 0..3.
         */
        public static class UserBean implements Serializable {

            /**
             * Every field is an int or a String, both serializable, so writing this object needs
             * nothing more; a new field of a non-Serializable type would make that write throw.
             */
            private int id;
            private String username;
            private String face;
            private String phone;
            /**
             * phone_valid and is_wxapp are ints that read 0 when the reply omits them.
             */
            private int phone_valid;
            private int is_wxapp;
            /**
             * Both balances are text, so their formatting, trailing zeros included, is exactly
             * what the server sent.
             */
            private String user_money;
            private String release_money;
            private int tool_amount;
            private int privilege;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getFace() {
                return face;
            }

            public String getPhone() {
                return phone;
            }

            public int getPhone_valid() {
                return phone_valid;
            }

            public int getIs_wxapp() {
                return is_wxapp;
            }

            public String getUser_money() {
                return user_money;
            }

            public String getRelease_money() {
                return release_money;
            }

            public int getTool_amount() {
                return tool_amount;
            }

            public int getPrivilege() {
                return privilege;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPhone_valid(int phone_valid) {
                this.phone_valid = phone_valid;
            }

            public void setIs_wxapp(int is_wxapp) {
                this.is_wxapp = is_wxapp;
            }

            public void setUser_money(String user_money) {
                this.user_money = user_money;
            }

            public void setRelease_money(String release_money) {
                this.release_money = release_money;
            }

            public void setTool_amount(int tool_amount) {
                this.tool_amount = tool_amount;
            }

            public void setPrivilege(int privilege) {
                this.privilege = privilege;
            }
        }
    }
}
