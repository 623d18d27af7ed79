/*
 * Resets TaskListViewModel to page 1 before calling loadTaskList, so the first page is fetched
 * again.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ResetPageAction3 implements BindingAction {
    final TaskListViewModel viewModel;

    ResetPageAction3(TaskListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        this.viewModel.page = 1;
        this.viewModel.loadTaskList();
    }
}
