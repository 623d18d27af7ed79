/*
 * Handles a tap on the third tab label. The third label becomes bold and the other two become
 * normal, and the owner's indexListener, when present, is told tab 3 was chosen. The labels are
 * restyled even when no listener is set.
 */
package com.cynolix.bang.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class ThirdTabClickListener implements View.OnClickListener {
	final HomeHeaderDelegate owner;
	final TextView firstView;
	final TextView secondView;
	final TextView thirdView;

	ThirdTabClickListener(HomeHeaderDelegate owner, TextView firstView, TextView secondView,
						  TextView thirdView) {
		this.owner = owner;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
	}

	@Override
	public void onClick(View view) {
		firstView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		secondView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		thirdView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		if (owner.indexListener != null) {
			owner.indexListener.onTabSelected(3);
		}
	}

}
