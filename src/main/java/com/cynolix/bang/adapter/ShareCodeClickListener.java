/*
 * Routes a tap on the share-code entry by login state. An empty user id from UserManager sends the
 * user to LoginActivity. Otherwise ShareCodeActivity opens with the home item's QR code URL as
 * "code_url" in the "bundle" extra.
 */
package com.cynolix.bang.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.ui.activity.ShareCodeActivity;

class ShareCodeClickListener implements View.OnClickListener {
	final HomeHeaderDelegate owner;
	final MultiTypeEntity.HomeItem1 item;

	ShareCodeClickListener(HomeHeaderDelegate owner, MultiTypeEntity.HomeItem1 item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// TextUtils.isEmpty treats both a null id and an empty id as logged out.
		if (TextUtils.isEmpty(UserManager.getUId())) {
			Intent intent = new Intent(view.getContext(), LoginActivity.class);
			view.getContext().startActivity(intent);
		} else {
			Intent intent = new Intent(view.getContext(), ShareCodeActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("code_url", item.getQr_code_url());
			intent.putExtra("bundle", bundle);
			view.getContext().startActivity(intent);
		}
	}

}
