// Stand-in for shareutil (me.shaohui.shareutil): a login result, written from its callers.
package me.shaohui.shareutil.login;

import me.shaohui.shareutil.login.result.BaseToken;
import me.shaohui.shareutil.login.result.BaseUser;

/**
 * The platform a login went through, its token and, when asked for, the user's profile.
 */
public class LoginResult {
    private final int platform;
    private final BaseToken token;
    private final BaseUser userInfo;

    public LoginResult(int platform, BaseToken token, BaseUser userInfo) {
        this.platform = platform;
        this.token = token;
        this.userInfo = userInfo;
    }

    public int getPlatform() {
        return platform;
    }

    public BaseToken getToken() {
        return token;
    }

    /**
     * Null when the login was started without fetching the user's profile.
     */
    public BaseUser getUserInfo() {
        return userInfo;
    }
}
