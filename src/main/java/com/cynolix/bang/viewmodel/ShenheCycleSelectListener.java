/*
 * Applies a picker choice: the name at options1 goes into tvShenheCycle, and the entry at the same
 * index in shenhe_cycle_list supplies shenheCycle's value. This works because list was built from
 * that list in the same order.
 */
package com.cynolix.bang.viewmodel;

import android.view.View;

import java.util.List;

class ShenheCycleSelectListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    final ShowShenheCycleAction outer;
    final List list;
    ShenheCycleSelectListener(ShowShenheCycleAction outer, List list) {
        this.outer = outer;
        this.list = list;
    }

    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        this.outer.viewModel.binding.tvShenheCycle.setText((CharSequence) this.list.get(options1));
        this.outer.viewModel.shenheCycle = this.outer.viewModel.attributeData.getData().getConfig().getShenhe_cycle_list().get(options1).getVal();
    }
}
