/*
 * Retry click for the search screen: it resets the result list through the view model and then
 * starts a refresh.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

import com.cynolix.bang.databinding.SearchBinding;
import com.cynolix.bang.viewmodel.SearchViewModel;

class SearchRefreshClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchRefreshClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The list is reset before the refresh starts, so the refresh loads into a fresh list.
     */
    @Override
    public void onClick(View v) {
        ((SearchViewModel) activity.viewModel).initRecyclerView();
        ((SearchBinding) activity.binding).refreshLayout.startRefresh();
    }
}
