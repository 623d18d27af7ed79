/*
 * Opens the task list for the category button tapped in a LineBreakLayoutCate. The button position
 * indexes the home item's category list, and that category's title and id travel as "title" and
 * "cate_id" in the "bundle" extra.
 */
package com.cynolix.bang.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.cynolix.bang.entity.MultiTypeEntity;
import com.cynolix.bang.ui.activity.TaskListActivity;
import com.cynolix.bang.widget.LineBreakLayoutCate;

class TaskCategoryClickListener implements LineBreakLayoutCate.OnCertainButtonClickListener {
	final HomeHeaderDelegate owner;
	final LineBreakLayoutCate cateView;
	final MultiTypeEntity.HomeItem1 item;

	TaskCategoryClickListener(HomeHeaderDelegate owner, LineBreakLayoutCate cateView, MultiTypeEntity.HomeItem1 item) {
		this.owner = owner;
		this.cateView = cateView;
		this.item = item;
	}

	@Override
	public void onCertainButtonClick(String text, int position) {
		// The context comes from cateView because the callback receives only the button text and
		// position, not a view.
		Intent intent = new Intent(cateView.getContext(), TaskListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", item.getCagegory().get(position).getTitle());
		bundle.putInt("cate_id", item.getCagegory().get(position).getId());
		intent.putExtra("bundle", bundle);
		cateView.getContext().startActivity(intent);
	}

}
