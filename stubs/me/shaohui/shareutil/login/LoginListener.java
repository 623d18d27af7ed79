// Stand-in for shareutil (me.shaohui.shareutil): the login result listener, written from its callers.
package me.shaohui.shareutil.login;

/**
 * Receives the outcome of a login started through LoginUtil.
 */
public abstract class LoginListener {

    public abstract void loginSuccess(LoginResult result);

    public abstract void loginFailure(Exception e);

    public abstract void loginCancel();
}
