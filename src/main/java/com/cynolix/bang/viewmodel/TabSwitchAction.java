/*
 * Switches the rank list to dataType 3. The second tab is made bold and the first and third
 * normal, then loadRankList is called.
 */
package com.cynolix.bang.viewmodel;

import android.graphics.Typeface;

import com.cynolix.bang.binding.command.BindingAction;

class TabSwitchAction implements BindingAction {
    final RankListViewModel viewModel;

    TabSwitchAction(RankListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.dataType = 3;
        viewModel.binding.firstTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewModel.binding.thirdTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewModel.binding.secondTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewModel.loadRankList();
    }
}
