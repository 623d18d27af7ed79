/*
 * Refresh command: resets the release money log to page 1 and reloads it.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class PageResetAction implements BindingAction {
    final ReleaseMoneyLogViewModel owner;

    PageResetAction(ReleaseMoneyLogViewModel releaseMoneyLogViewModel) {
        this.owner = releaseMoneyLogViewModel;
    }

    @Override
    public void call() {
        owner.pageIndex = 1;
        owner.loadReleaseMoneyLog();
    }
}
