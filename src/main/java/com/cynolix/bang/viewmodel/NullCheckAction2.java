/*
 * Holds the task-release detail view model so that a bound command can inspect its taskDetail
 * field when invoked.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NullCheckAction2 implements BindingAction {
    final TaskReleaseDetailViewModel viewModel;

    NullCheckAction2(TaskReleaseDetailViewModel taskReleaseDetailViewModel) {
        this.viewModel = taskReleaseDetailViewModel;
    }

    public void call() {
        // The check has no effect either way
        if (viewModel.taskDetail == null) {
        }
    }
}
