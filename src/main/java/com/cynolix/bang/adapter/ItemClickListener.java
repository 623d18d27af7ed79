/*
 * Forwards a row tap to the adapter's itemClickListener, passing the row view and its layout
 * position at the moment of the tap.
 */
package com.cynolix.bang.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final BaseRecyclerAdapter adapter;
	final CommonViewHolder holder;

	ItemClickListener( BaseRecyclerAdapter adapter, CommonViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		adapter.itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());

	}

}
