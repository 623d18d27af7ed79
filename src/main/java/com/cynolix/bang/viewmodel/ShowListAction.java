/*
 * Binding action that passes TaskStepViewModel's imageUris list to imageWatcher.show, starting at
 * index 0, the first image.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ShowListAction implements BindingAction {
    final TaskStepViewModel owner;

    ShowListAction(TaskStepViewModel taskStepViewModel) {
        this.owner = taskStepViewModel;
    }

    @Override
    public void call() {
        owner.imageWatcher.show(owner.imageUris, 0);
    }
}
