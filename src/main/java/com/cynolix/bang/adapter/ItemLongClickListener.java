/*
 * Forwards a long press to the adapter's itemLongClickListener with the row view and its layout
 * position. It returns true so the long press counts as consumed.
 */
package com.cynolix.bang.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
	final BaseRecyclerAdapter adapter;
	final CommonViewHolder holder;

	ItemLongClickListener(BaseRecyclerAdapter adapter, CommonViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View view) {
		adapter.itemLongClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
		return true;
	}
}
