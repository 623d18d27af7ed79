/*
 * Switches the search screen's loading view to its content state whenever the property it observes
 * changes.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class SearchContentCallback extends Observable.OnPropertyChangedCallback {
    final SearchActivity activity;

    SearchContentCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showContent();
    }
}
