/*
 * A tab selection sets the search orderBy to the tab position plus one, so tab 0 gives 1. It
 * resets page to 1 and reloads the search list. Unselect and reselect events are ignored, so
 * tapping the current tab does not reload.
 */
package com.cynolix.bang.viewmodel;

import android.support.design.widget.TabLayout;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final SearchViewModel owner;

    TabSelectedListener(SearchViewModel owner) {
        this.owner = owner;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        this.owner.orderBy = tab.getPosition() + 1;
        this.owner.page = 1;

        this.owner.loadSearchList();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
