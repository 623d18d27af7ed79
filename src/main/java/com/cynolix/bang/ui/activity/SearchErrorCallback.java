/*
 * Switches the search screen's loading view to its error state whenever the property it observes
 * changes.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class SearchErrorCallback extends Observable.OnPropertyChangedCallback {
    final SearchActivity activity;

    SearchErrorCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showError();
    }
}
