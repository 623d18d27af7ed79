/*
 * Opens a banner's link when a page is tapped: the page position picks a key from urls, urlMap
 * turns that key into an address, and a non-empty address goes to CustomWebViewActivity as "url"
 * inside the "bundle" extra.
 */
package com.cynolix.bang.adapter;

import android.content.Intent;
import android.databinding.ObservableMap;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.ui.activity.CustomWebViewActivity;
import com.cynolix.bang.widget.mzbanner.MZBannerView;

import java.util.List;

class BannerClickListener implements MZBannerView.BannerPageClickListener {
	final HomeHeaderDelegate owner;
	final ObservableMap urlMap;
	final List urls;

	BannerClickListener(HomeHeaderDelegate owner, ObservableMap urlMap, List urls) {
		this.owner = owner;
		this.urlMap = urlMap;
		this.urls = urls;
	}

	@Override
	public void onPageClick(View view, int position) {
		// This is a two-step lookup. For example, position 1 takes urls.get(1) as the key, and
		// urlMap maps that key to the address.
		String url = (String) urlMap.get(urls.get(position));
		if (url.isEmpty()) {
			return;
		}
		Intent intent = new Intent(view.getContext(), CustomWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		intent.putExtra("bundle", bundle);
		view.getContext().startActivity(intent);
	}

}
