/*
 * Click handler for a banner page's action view. For an entry with status 0 it opens
 * PayVIPActivity with the entry's privilege value and the whole data list; other statuses do
 * nothing.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.entity.VIPCentreEntity;
import com.cynolix.bang.ui.activity.PayVIPActivity;

import java.io.Serializable;

class VipPayClickListener implements View.OnClickListener {
    final VipCentreViewModel.VipBannerHolder holder;
    final VIPCentreEntity.DataBean bean;

    VipPayClickListener(VipCentreViewModel.VipBannerHolder bannerHolder, VIPCentreEntity.DataBean dataBean) {
        this.holder = bannerHolder;
        this.bean = dataBean;
    }

    public void onClick(View v) {
        if (bean.getStatus() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("privilege", bean.getPrivilege_val());
            // The list is read from the view model at click time, not at bind time. The cast
            // succeeds only when the list's runtime class implements Serializable.
            bundle.putSerializable("mVIPCentreList", (Serializable) holder.viewModel.vipData.getData());
            holder.viewModel.startActivity(PayVIPActivity.class, bundle);
        }
    }
}
