/*
 * Command action that closes the screen whose context the search view model holds.
 */
package com.cynolix.bang.viewmodel;

import android.app.Activity;

import com.cynolix.bang.binding.command.BindingAction;

class FinishAction implements BindingAction {
    final SearchViewModel owner;

    FinishAction(SearchViewModel owner) {
        this.owner = owner;
    }

    /**
     * The owner's context must be an Activity, because any other Context makes the cast throw.
     */
    @Override
    public void call() {
        ((Activity) owner.context).finish();
    }
}
