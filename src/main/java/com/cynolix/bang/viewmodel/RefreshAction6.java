/*
 * Binding action that calls RankListViewModel's loadRankList without changing dataType or any
 * tab's typeface.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class RefreshAction6 implements BindingAction {
    final RankListViewModel owner;

    RefreshAction6(RankListViewModel rankListViewModel) {
        this.owner = rankListViewModel;
    }

    @Override
    public void call() {
        owner.loadRankList();
    }
}
