/*
 * Binding action from UserIndexViewModel that opens TaskManagerActivity through the view model's
 * startActivity helper, with no extras, each time the command fires.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.TaskManagerActivity;

class OpenTaskManagerAction implements BindingAction {
    final UserIndexViewModel owner;

    OpenTaskManagerAction(UserIndexViewModel userIndexViewModel) {
        this.owner = userIndexViewModel;
    }

    @Override
    public void call() {
        owner.startActivity(TaskManagerActivity.class);
    }
}
