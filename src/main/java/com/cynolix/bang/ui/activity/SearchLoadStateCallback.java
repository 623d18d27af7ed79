/*
 * Ends the search list's pull gesture when the observed load state changes, choosing between
 * refresh and load-more by the view model's current page.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

import com.cynolix.bang.databinding.SearchBinding;
import com.cynolix.bang.viewmodel.SearchViewModel;

class SearchLoadStateCallback extends Observable.OnPropertyChangedCallback {
    final SearchActivity activity;

    SearchLoadStateCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Example: page 1 closes the pull-to-refresh header, while page 3 closes the load-more
        // footer instead.
        if (((SearchViewModel) activity.viewModel).page == 1) {
            ((SearchBinding) activity.binding).refreshLayout.finishRefreshing();
        } else {
            ((SearchBinding) activity.binding).refreshLayout.finishLoadmore();
        }
    }
}
