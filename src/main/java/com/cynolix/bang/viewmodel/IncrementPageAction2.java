/*
 * Moves TaskListViewModel to the next page before calling loadTaskList, so the request reads the
 * incremented value; for example, page 1 becomes 2.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class IncrementPageAction2 implements BindingAction {
    final TaskListViewModel viewModel;

    IncrementPageAction2(TaskListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        TaskListViewModel taskListViewModel = this.viewModel;
        taskListViewModel.page++;
        this.viewModel.loadTaskList();
    }
}
