// Stand-in for shareutil (me.shaohui.shareutil): the user profile of a login result, written from its callers.
package me.shaohui.shareutil.login.result;

public class BaseUser {
    private final String nickname;
    private final int sex;
    private final String headImageUrl;

    public BaseUser(String nickname, int sex, String headImageUrl) {
        this.nickname = nickname;
        this.sex = sex;
        this.headImageUrl = headImageUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
