/*
 * Touch listener that, on each finger-down, lets the touched view's parent hand focus to its
 * children first and then moves focus onto the view model's focusHolder view.
 */
package com.cynolix.bang.viewmodel;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class ListTouchListener implements android.view.View.OnTouchListener {
    final TaskReleaseDetailViewModel viewModel;

    ListTouchListener(TaskReleaseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts; moves and lifts pass straight through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((ViewGroup) v.getParent()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            this.viewModel.binding.focusHolder.setFocusable(true);
            this.viewModel.binding.focusHolder.setFocusableInTouchMode(true);
            this.viewModel.binding.focusHolder.requestFocus();
        }
        // Returning false leaves the event unconsumed, so v still gets its normal touch handling.
        return false;
    }
}
