/*
 * Selects the first ranking tab by setting dataType to 1, making firstTab bold (style 1) and the
 * other two tabs normal (style 0). It then calls loadRankList, after the new dataType is already
 * stored.
 */
package com.cynolix.bang.viewmodel;

import android.graphics.Typeface;

import com.cynolix.bang.binding.command.BindingAction;

class SelectFirstTabAction implements BindingAction {
    final RankListViewModel owner;

    SelectFirstTabAction(RankListViewModel rankListViewModel) {
        this.owner = rankListViewModel;
    }

    @Override
    public void call() {
        owner.dataType = 1;
        owner.binding.firstTab.setTypeface(Typeface.defaultFromStyle(1));
        owner.binding.thirdTab.setTypeface(Typeface.defaultFromStyle(0));
        owner.binding.secondTab.setTypeface(Typeface.defaultFromStyle(0));
        owner.loadRankList();
    }
}
