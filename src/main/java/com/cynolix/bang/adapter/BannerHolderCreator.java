/*
 * Gives the banner view a new HomeHeaderDelegate.BannerViewHolder on every createViewHolder call.
 * No holder is cached or reused here.
 */
package com.cynolix.bang.adapter;

import com.cynolix.bang.widget.mzbanner.holder.MZHolderCreator;

class BannerHolderCreator implements MZHolderCreator<HomeHeaderDelegate.BannerViewHolder> {
	final HomeHeaderDelegate owner;

	BannerHolderCreator(HomeHeaderDelegate owner) {
		this.owner = owner;
	}

	@Override
	public HomeHeaderDelegate.BannerViewHolder createViewHolder() {
		return new HomeHeaderDelegate.BannerViewHolder();
	}

}
