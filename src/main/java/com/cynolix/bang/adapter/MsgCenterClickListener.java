/*
 * Starts MsgCenterActivity from the tapped view's context with a bare intent, so the message
 * center opens with no extras or bundle.
 */
package com.cynolix.bang.adapter;

import android.content.Intent;
import android.view.View;

import com.cynolix.bang.ui.activity.MsgCenterActivity;

class MsgCenterClickListener implements View.OnClickListener {
	final HomeHeaderDelegate owner;

	MsgCenterClickListener(HomeHeaderDelegate owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(view.getContext(), MsgCenterActivity.class);
		view.getContext().startActivity(intent);
	}

}
