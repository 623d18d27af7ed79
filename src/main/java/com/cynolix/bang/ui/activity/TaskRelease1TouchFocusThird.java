/*
 * Moves keyboard focus to the etThird input when the view this listener is attached to gets a
 * finger down, on the screen bound by TaskRelease1Binding.
 */
package com.cynolix.bang.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cynolix.bang.databinding.TaskRelease1Binding;

class TaskRelease1TouchFocusThird implements View.OnTouchListener {
    final TaskRelease1Activity activity;

    TaskRelease1TouchFocusThird(TaskRelease1Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This runs on ACTION_DOWN only. The parent is set to FOCUS_AFTER_DESCENDANTS so its
        // children can take focus, then etThird is made focusable, including in touch mode, before
        // it requests focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((ViewGroup) v.getParent()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            ((TaskRelease1Binding) activity.binding).etThird.setFocusable(true);
            ((TaskRelease1Binding) activity.binding).etThird.setFocusableInTouchMode(true);
            ((TaskRelease1Binding) activity.binding).etThird.requestFocus();
        }
        // Returning false leaves the event unconsumed, so the touched view still receives its
        // normal touch handling.
        return false;
    }
}
