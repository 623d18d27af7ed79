// Stand-in for shareutil (me.shaohui.shareutil): the share result listener, written from its callers.
package me.shaohui.shareutil.share;

/**
 * Receives the outcome of a share started through ShareUtil.
 */
public abstract class ShareListener {

    public abstract void shareSuccess();

    public abstract void shareFailure(Exception e);

    public abstract void shareCancel();

    /**
     * Called when a share request is handed on; nothing by default.
     */
    public void shareRequest() {
    }
}
