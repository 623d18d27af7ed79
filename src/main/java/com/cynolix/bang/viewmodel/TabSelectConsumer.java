/*
 * Maps the view id of the checked bottom tab to a MainViewModel tab index.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingConsumer;

class TabSelectConsumer implements BindingConsumer<Integer> {
    final MainViewModel tabs;

    TabSelectConsumer(MainViewModel tabs) {
        this.tabs = tabs;
    }

    @Override
    public void call(Integer id) {
        // The order is home 0, task 1, release 2, message 3 and mine 4; an unknown id selects
        // nothing, and a null id throws when it is unboxed.
        switch (id) {
            case R.id.tab_home:
                tabs.selectTab(0);
                break;
            case R.id.tab_task:
                tabs.selectTab(1);
                break;
            case R.id.tab_release:
                tabs.selectTab(2);
                break;
            case R.id.tab_message:
                tabs.selectTab(3);
                break;
            case R.id.tab_mine:
                tabs.selectTab(4);
                break;
        }
    }
}
