/*
 * Resets SearchViewModel.page to 1 before reloading, so loadSearchList reads the first page; for
 * example, page 5 drops back to 1.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

//头部刷新
class ResetPageAction2 implements BindingAction {
    final SearchViewModel owner;

    ResetPageAction2(SearchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.page = 1;
        owner.loadSearchList();
    }
}
