/*
 * Reacts to the VIP tab bar. Selecting a tab switches the owner's display mode, then copies the
 * product id and price of the selected plan into the owner and its price label.
 */
package com.cynolix.bang.viewmodel;

import android.support.design.widget.TabLayout;

import com.cynolix.bang.entity.VIPOpenEntity;

class VipTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final PayVipViewModel owner;

    VipTabSelectedListener(PayVipViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 shows daren mode and reads the shangren list; any other position shows shangren
        // mode and reads the daren list.
        if (tab.getPosition() == 0) {
            owner.showDarenMode();
            // If several entries are selected, the last one wins; if none is, productId and the
            // price text keep their old values. For example, a selected entry priced 30 sets the
            // label to ¥30.
            for (int i = 0; i < owner.vipData.getData().getShangren().size(); i++) {
                if (((VIPOpenEntity.DataBean.VIPTypeBean) owner.vipData.getData().getShangren().get(i)).isSelect()) {
                    owner.productId = ((VIPOpenEntity.DataBean.VIPTypeBean) owner.vipData.getData().getShangren().get(i)).getProduct_id();
                    owner.binding.tvPrice.setText("¥" + ((VIPOpenEntity.DataBean.VIPTypeBean) owner.vipData.getData().getShangren().get(i)).getPrice());
                }
            }
        } else {
            owner.showShangrenMode();
            for (int i = 0; i < owner.vipData.getData().getDaren().size(); i++) {
                if (((VIPOpenEntity.DataBean.VIPTypeBean) owner.vipData.getData().getDaren().get(i)).isSelect()) {
                    owner.productId = ((VIPOpenEntity.DataBean.VIPTypeBean) owner.vipData.getData().getDaren().get(i)).getProduct_id();
                    owner.binding.tvPrice.setText("¥" + ((VIPOpenEntity.DataBean.VIPTypeBean) owner.vipData.getData().getDaren().get(i)).getPrice());
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
