package com.cynolix.bang.viewmodel;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.cynolix.bang.utils.KLog;

//输入变化，搜索
class SearchTextWatcher implements TextViewBindingAdapter.OnTextChanged {
    final SearchViewModel owner;

    SearchTextWatcher(SearchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        KLog.e(text.toString() + "--------" + start + "---------" + before + "-----" + count);
        // Empty text hides the clear button and resets the keyword, so the reload below
        // is no longer filtered.
        if (text != null && text.length() != 0) {
            owner.binding.clearButton.setVisibility(View.VISIBLE);
            owner.keyword = text.toString();
        } else {
            owner.binding.clearButton.setVisibility(View.GONE);
            owner.keyword = "";
        }
        // Every edit, including clearing, reloads from page 1.
        owner.page = 1;
        owner.loadSearchList();
    }
}
