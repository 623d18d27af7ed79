/*
 * Supplies the banner widget with holders: each createViewHolder call builds a new VipBannerHolder
 * as an inner instance of the given VipCentreViewModel.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.mzbanner.holder.MZHolderCreator;

class BannerHolderCreator implements MZHolderCreator<VipCentreViewModel.VipBannerHolder> {
    final VipCentreViewModel viewModel;

    BannerHolderCreator(VipCentreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public VipCentreViewModel.VipBannerHolder createViewHolder() {
        return viewModel.new VipBannerHolder();
    }
}
