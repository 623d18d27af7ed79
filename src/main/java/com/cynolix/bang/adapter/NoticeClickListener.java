/*
 * Opens the notice at a fixed index in the home item's notice list when it is tapped. A notice
 * whose URL is null or empty does nothing.
 */
package com.cynolix.bang.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;
import com.cynolix.bang.ui.activity.TaskDetailActivity;

class NoticeClickListener implements View.OnClickListener {
	final HomeHeaderDelegate owner;
	final MultiTypeEntity.HomeItem1 item;
	final int position;

	NoticeClickListener(HomeHeaderDelegate owner, MultiTypeEntity.HomeItem1 item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		String url = item.getNotice().get(position).getUrl();
		if (TextUtils.isEmpty(url)) {
			return;
		}

		// An "app" url_type means url holds a task id, so url must then be a decimal integer for
		// Integer.valueOf. For example, "42" opens TaskDetailActivity with task_id 42. Any other
		// type sends the URL to CustomWebViewActivity.
		if ("app".equals(item.getNotice().get(position).getUrl_type())) {
			Intent intent = new Intent(view.getContext(), TaskDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("task_id", Integer.valueOf(url));
			intent.putExtra("bundle", bundle);
			view.getContext().startActivity(intent);
		} else {
			Intent intent = new Intent(view.getContext(), CustomWebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			intent.putExtra("bundle", bundle);
			view.getContext().startActivity(intent);
		}
	}

}
