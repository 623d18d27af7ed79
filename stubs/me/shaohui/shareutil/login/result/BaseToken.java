// Stand-in for shareutil (me.shaohui.shareutil): the token of a login result, written from its callers.
package me.shaohui.shareutil.login.result;

public class BaseToken {
    private final String openid;

    public BaseToken(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
