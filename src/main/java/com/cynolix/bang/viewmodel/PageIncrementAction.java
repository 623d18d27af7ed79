/*
 * Increments SearchViewModel.page before calling loadSearchList, so the load sees the new value;
 * for example, page 3 becomes 4.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

//尾部刷新
class PageIncrementAction implements BindingAction {
    final SearchViewModel owner;

    PageIncrementAction(SearchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.page ++;
        owner.loadSearchList();
    }
}
