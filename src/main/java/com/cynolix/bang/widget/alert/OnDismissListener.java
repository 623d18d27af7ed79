/*
 * Callback notified with an object when a dismissal happens.
 */
package com.cynolix.bang.widget.alert;

public interface OnDismissListener {
    void onDismiss(Object o);
}
