/*
 * Switches the search screen's loading view to its empty state whenever the property it observes
 * changes.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class SearchEmptyCallback extends Observable.OnPropertyChangedCallback {
    final SearchActivity activity;

    SearchEmptyCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showEmpty();
    }
}
