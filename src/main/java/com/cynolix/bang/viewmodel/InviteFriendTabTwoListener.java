/*
 * Click listener for the second friends tab: it sets selectedTab to 1 and redraws the list from
 * the invite data captured at bind time.
 */
package com.cynolix.bang.viewmodel;

import android.view.View;

import com.cynolix.bang.entity.InviteIndexEntity;

class InviteFriendTabTwoListener implements View.OnClickListener {
    final InviteViewModel viewModel;
    final InviteIndexEntity.DataBean bean;

    InviteFriendTabTwoListener(InviteViewModel viewModel, InviteIndexEntity.DataBean bean) {
        this.viewModel = viewModel;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Set before showTab, which treats any value other than 0 as the second list.
        viewModel.selectedTab = 1;
        viewModel.showTab(bean);
    }
}
