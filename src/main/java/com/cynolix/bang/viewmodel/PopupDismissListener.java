/*
 * When the search-type popup closes, puts the down-arrow icon back on the dropdown text of the
 * SearchViewModel, which it reaches through its ShowPopupAction.
 */
package com.cynolix.bang.viewmodel;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.cynolix.bang.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ShowPopupAction owner;

    PopupDismissListener(ShowPopupAction owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        Drawable drawable = owner.owner.context.getResources().getDrawable(R.drawable.icon_arrow_down);
        // setCompoundDrawables draws only within explicit bounds, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        owner.owner.binding.dropdownText.setCompoundDrawables(null, null, drawable, null);
    }
}
