/*
 * Click action that ignores taps while the view model's taskDetail is still null, returning before
 * doing anything.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NullCheckAction implements BindingAction {
    final TaskReleaseDetailViewModel viewModel;

    NullCheckAction(TaskReleaseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        //无数据时无法点击
        if (viewModel.taskDetail == null) {
            return;
        }

    }
}
