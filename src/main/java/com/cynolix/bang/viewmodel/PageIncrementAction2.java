/*
 * Load-more command: advances to the next page of the release money log and reloads.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class PageIncrementAction2 implements BindingAction {
    final ReleaseMoneyLogViewModel owner;

    PageIncrementAction2(ReleaseMoneyLogViewModel releaseMoneyLogViewModel) {
        this.owner = releaseMoneyLogViewModel;
    }

    @Override
    public void call() {
        // The page index is incremented before the request, so loadReleaseMoneyLog reads the new
        // value.
        owner.pageIndex++;
        owner.loadReleaseMoneyLog();
    }
}
