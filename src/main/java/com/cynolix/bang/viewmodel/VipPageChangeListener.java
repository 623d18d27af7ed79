/*
 * Keeps the VIP centre header and the list or grid visibility in step with the ViewPager's
 * selected page. The selected page's title goes into emptyText, page 0 shows listView, and every
 * other page shows gridView. The scroll callbacks are left empty.
 */
package com.cynolix.bang.viewmodel;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynolix.bang.entity.VIPCentreEntity;

class VipPageChangeListener implements ViewPager.OnPageChangeListener {
    final VipCentreViewModel owner;

    VipPageChangeListener(VipCentreViewModel vipCentreViewModel) {
        this.owner = vipCentreViewModel;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // This only guards against an empty data list; position must still be below the data size,
        // because get(position) has no range check of its own.
        if (owner.vipData.getData().size() > 0) {
            owner.binding.emptyText.setText(((VIPCentreEntity.DataBean) owner.vipData.getData().get(position)).getTitle());
            if (position == 0) {
                owner.binding.listView.setVisibility(View.VISIBLE);
                owner.binding.gridView.setVisibility(View.GONE);
            } else {
                owner.binding.listView.setVisibility(View.GONE);
                owner.binding.gridView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}
