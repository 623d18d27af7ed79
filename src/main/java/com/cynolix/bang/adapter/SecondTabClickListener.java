/*
 * Handles a tap on the second tab label. Only the second label becomes bold, the first and third
 * return to normal, and tab 2 is reported to the owner's indexListener if it is not null.
 */
package com.cynolix.bang.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class SecondTabClickListener implements View.OnClickListener {
	final HomeHeaderDelegate owner;
	final TextView firstView;
	final TextView secondView;
	final TextView thirdView;

	SecondTabClickListener(HomeHeaderDelegate owner, TextView firstView, TextView secondView,
						   TextView thirdView) {
		this.owner = owner;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
	}

	@Override
	public void onClick(View view) {
		firstView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		secondView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		thirdView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		if (owner.indexListener != null) {
			owner.indexListener.onTabSelected(2);
		}
	}

}
