// Stand-in for shareutil (me.shaohui.shareutil): WeChat/QQ login. There is no login SDK here; the account
// comes from system properties (shareutil.openid, shareutil.nickname, shareutil.sex, shareutil.headimgurl).
package me.shaohui.shareutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import me.shaohui.shareutil.login.LoginListener;
import me.shaohui.shareutil.login.LoginResult;
import me.shaohui.shareutil.login.result.BaseToken;
import me.shaohui.shareutil.login.result.BaseUser;

public class LoginUtil {

    private LoginUtil() {
    }

    /**
     * Answers on the main thread after returning: loginSuccess with the configured account, or
     * loginCancel when shareutil.openid is not set. The profile is only filled when fetchUserInfo is
     * true.
     */
    public static void login(Context context, final int platform, final LoginListener listener,
                             final boolean fetchUserInfo) {
        final String openid = System.getProperty("shareutil.openid");
        final String nickname = System.getProperty("shareutil.nickname", "");
        final String sex = System.getProperty("shareutil.sex", "0");
        final String headImageUrl = System.getProperty("shareutil.headimgurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(openid)) {
                    listener.loginCancel();
                    return;
                }
                int sexValue;
                try {
                    sexValue = Integer.parseInt(sex.trim());
                } catch (NumberFormatException e) {
                    listener.loginFailure(e);
                    return;
                }
                BaseUser user = fetchUserInfo ? new BaseUser(nickname, sexValue, headImageUrl) : null;
                listener.loginSuccess(new LoginResult(platform, new BaseToken(openid), user));
            }
        });
    }
}
