/*
 * Clear command for SearchViewModel. Both the keyword and the search box are emptied, and the
 * clear button is hidden. The list then reloads from page 1 with an empty keyword.
 */
package com.cynolix.bang.viewmodel;

import android.view.View;

import com.cynolix.bang.binding.command.BindingAction;

//清空搜索内容后重新加载
class SearchClearAction implements BindingAction {
    final SearchViewModel owner;

    SearchClearAction(SearchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.keyword = "";
        owner.binding.searchEdit.setText(owner.keyword);
        owner.binding.clearButton.setVisibility(View.GONE);
        owner.page = 1;
        owner.loadSearchList();
    }
}
