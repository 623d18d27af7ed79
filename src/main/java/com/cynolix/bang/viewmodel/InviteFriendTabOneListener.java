/*
 * Click listener for the first friends tab: it sets selectedTab to 0 and redraws the list from the
 * invite data captured at bind time.
 */
package com.cynolix.bang.viewmodel;

import android.view.View;

import com.cynolix.bang.entity.InviteIndexEntity;

class InviteFriendTabOneListener implements View.OnClickListener {
    final InviteViewModel viewModel;
    final InviteIndexEntity.DataBean bean;

    InviteFriendTabOneListener(InviteViewModel viewModel, InviteIndexEntity.DataBean bean) {
        this.viewModel = viewModel;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // selectedTab must be set before showTab, which reads it to choose the list.
        viewModel.selectedTab = 0;
        viewModel.showTab(bean);
    }
}
