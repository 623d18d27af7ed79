/*
 * Reloads TaskListViewModel whenever a sort tab is selected. Reselecting the current tab does
 * nothing.
 */
package com.cynolix.bang.viewmodel;

import android.support.design.widget.TabLayout;

class TaskTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final TaskListViewModel model;

    TaskTabSelectedListener(TaskListViewModel model) {
        this.model = model;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Example: the second tab has position 1, which gives orderBy 2. The page goes back to 1
        // so the new order starts from the top.
        model.orderBy = tab.getPosition() + 1;
        model.page = 1;
        model.loadTaskList();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
