/*
 * Reacts to a tab selection in the home header by resetting HomeViewModel's page and sort order,
 * then reloading.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.adapter.HomeHeaderDelegate.OnIndexSelectedListener;

class TypeSelectListener implements OnIndexSelectedListener {
    final HomeViewModel owner;

    TypeSelectListener(HomeViewModel homeViewModel) {
        this.owner = homeViewModel;
    }

    @Override
    public void onTabSelected(int index) {
        // Only indices 1 to 3 are handled, and the index becomes orderBy directly: index 2 sets
        // orderBy 2 and page 1. Index 0 and any other value are ignored.
        if (index == 1 || index == 2 || index == 3) {
            owner.page = 1;
            owner.orderBy = index;
            // If home data is already loaded, the items are rebuilt and only the list is fetched.
            // Otherwise the whole home index is loaded.
            if (owner.homeData != null) {
                owner.buildHomeItems();
                owner.loadHomeList();
            } else {
                owner.loadHomeIndex();
            }
        }
    }
}
