/*
 * Binding action that asks its TaskTypeViewModel2 to reload the category list each time the bound
 * command fires.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class CateSelectAction implements BindingAction {
    final TaskTypeViewModel2 owner;

    CateSelectAction(TaskTypeViewModel2 owner) {
        this.owner = owner;
    }

    public void call() {
        this.owner.loadCateList();
    }
}
