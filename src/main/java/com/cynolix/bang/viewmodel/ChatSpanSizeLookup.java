/*
 * Gives grid spans for the rows of TaskListViewModel, whose grid has two columns. HomeItem2 rows
 * take one column, so two fit side by side. Every other row type takes the full width.
 */
package com.cynolix.bang.viewmodel;

import android.support.v7.widget.GridLayoutManager;

import com.cynolix.bang.entity.MultiTypeEntity;

class ChatSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TaskListViewModel viewModel;

    ChatSpanSizeLookup(TaskListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getSpanSize(int position) {
        // The position indexes viewModel.items directly, so the list must match what the adapter
        // shows.
        Object object = viewModel.items.get(position);
        if (object instanceof MultiTypeEntity.HomeItem2) {
            return 1;
        }
        if (object instanceof MultiTypeEntity.NoMoreType) {
            return 2;
        }
        if (object instanceof MultiTypeEntity.EmptyType) {
            return 2;
        }
        // Any unmatched type also gets the full two spans.
        return 2;
    }
}
