/*
 * Applies a pick from the submit-cycle picker: the label at the chosen index goes into
 * tvSubmitCycle, and that entry's val becomes submitCycle.
 */
package com.cynolix.bang.viewmodel;

import android.view.View;

import java.util.List;

class SubmitCycleSelectListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    final ShowSubmitCycleAction action;
    final List options;

    SubmitCycleSelectListener(ShowSubmitCycleAction showSubmitCycleAction, List list) {
        this.action = showSubmitCycleAction;
        this.options = list;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        // options and submit_cycle_list must have the same order, because index i reads both; only
        // the first column is used.
        this.action.viewModel.binding.tvSubmitCycle.setText((CharSequence) this.options.get(i));
        this.action.viewModel.submitCycle = this.action.viewModel.attributeData.getData().getConfig().getSubmit_cycle_list().get(i).getVal();
    }
}
