/*
 * Selects the third ranking tab. Note that this tab maps to dataType 2, not 3. It makes thirdTab
 * bold and the other two normal, then calls loadRankList after the value is stored.
 */
package com.cynolix.bang.viewmodel;

import android.graphics.Typeface;

import com.cynolix.bang.binding.command.BindingAction;

class SelectThirdTabAction implements BindingAction {
    final RankListViewModel owner;

    SelectThirdTabAction(RankListViewModel rankListViewModel) {
        this.owner = rankListViewModel;
    }

    @Override
    public void call() {
        owner.dataType = 2;
        owner.binding.firstTab.setTypeface(Typeface.defaultFromStyle(0));
        owner.binding.thirdTab.setTypeface(Typeface.defaultFromStyle(1));
        owner.binding.secondTab.setTypeface(Typeface.defaultFromStyle(0));
        owner.loadRankList();
    }
}
