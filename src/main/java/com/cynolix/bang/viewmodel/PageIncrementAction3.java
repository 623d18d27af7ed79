/*
 * Advances TaskListViewModel2 to its next page and requests it. The page must be raised before
 * requestTaskList, which reads it.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class PageIncrementAction3 implements BindingAction {
    final TaskListViewModel2 model;

    PageIncrementAction3(TaskListViewModel2 model) {
        this.model = model;
    }

    @Override
    public void call() {
        // For example, page 2 becomes 3 and the request then asks for page 3.
        model.page += 1;
        model.requestTaskList();
    }
}
