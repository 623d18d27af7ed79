/*
 * Gives grid spans for the rows of ChatViewModel. Every branch, including the fallback for unknown
 * types, returns a span of 1.
 */
package com.cynolix.bang.viewmodel;

import android.support.v7.widget.GridLayoutManager;

import com.cynolix.bang.entity.MultiTypeEntity;

class ChatSpanSizeLookupA extends GridLayoutManager.SpanSizeLookup {
    final ChatViewModel viewModel;

    ChatSpanSizeLookupA(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getSpanSize(int position) {
        // The position indexes viewModel.items, so the list must match the adapter's contents.
        Object object = viewModel.items.get(position);
        if (object instanceof MultiTypeEntity.ChatItem1) {
            return 1;
        }
        if (object instanceof MultiTypeEntity.ChatItem2) {
            return 1;
        }
        if (object instanceof MultiTypeEntity.EmptyType) {
            return 1;
        }
        return 1;
    }
}
