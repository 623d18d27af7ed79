/*
 * Sets TaskListViewModel2's page to 1 and then calls requestTaskList, so the request starts again
 * from the first page.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ResetListPageAction implements BindingAction {
    final TaskListViewModel2 viewModel;

    ResetListPageAction(TaskListViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        this.viewModel.page = 1;
        this.viewModel.requestTaskList();
    }
}
