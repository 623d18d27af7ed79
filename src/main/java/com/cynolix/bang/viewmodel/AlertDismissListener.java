/*
 * Flips the task view model's tipShown flag each time the custom alert is dismissed, so two
 * dismissals restore its starting value.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.CustomAlertView;

class AlertDismissListener implements CustomAlertView.OnDismissListener {
    final TaskViewModel viewModel;

    AlertDismissListener(TaskViewModel taskDetailViewModel) {
        this.viewModel = taskDetailViewModel;
    }

    public void onDismiss(Object tag) {
        viewModel.tipShown = !viewModel.tipShown;
    }
}
