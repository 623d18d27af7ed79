/*
 * Callback receiving a tapped object and an integer position code.
 */
package com.cynolix.bang.widget.alert;

public interface OnItemClickListener {
    void onItemClick(Object o, int positon);
}
