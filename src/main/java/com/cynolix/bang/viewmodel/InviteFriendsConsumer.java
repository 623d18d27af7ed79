/*
 * Switches MainViewModel to tab index 1 and checks the second radio button when it receives the
 * string invite_friends; any other string is ignored.
 */
package com.cynolix.bang.viewmodel;

import io.reactivex.functions.Consumer;

class InviteFriendsConsumer implements Consumer<String> {
    final MainViewModel tabs;

    InviteFriendsConsumer(MainViewModel tabs) {
        this.tabs = tabs;
    }

    @Override
    public void accept(String s) throws Exception {
        if (s.equals("invite_friends")) {
            tabs.selectTab(1);
            tabs.binding.radioSecond.setChecked(true);
        }
    }
}
