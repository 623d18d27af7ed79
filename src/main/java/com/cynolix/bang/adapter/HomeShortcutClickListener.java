package com.cynolix.bang.adapter;

import android.view.View;

import com.cynolix.bang.bus.RxBus;

class HomeShortcutClickListener implements View.OnClickListener {
	final HomeHeaderDelegate owner;

	HomeShortcutClickListener(HomeHeaderDelegate owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// The main screen switches to the invite tab on this exact event.
		RxBus.getDefault().post("invite_friends");
	}

}
