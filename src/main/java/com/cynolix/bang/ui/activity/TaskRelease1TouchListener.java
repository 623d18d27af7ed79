/*
 * On each finger-down, lets the touched view's parent pass focus to its children and moves focus
 * onto the binding's focusView. The touched view's parent must be a ViewGroup.
 */
package com.cynolix.bang.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class TaskRelease1TouchListener implements View.OnTouchListener {

    final TaskRelease1Activity host;

    TaskRelease1TouchListener(TaskRelease1Activity host) {
        this.host=host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获焦事件
            ((ViewGroup) v.getParent()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            host.binding.focusView.setFocusable(true);
            host.binding.focusView.setFocusableInTouchMode(true);
            host.binding.focusView.requestFocus();
        }

        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }

}
