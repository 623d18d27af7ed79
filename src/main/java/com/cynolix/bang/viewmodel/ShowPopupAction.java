/*
 * Toggles the search-type dropdown for a SearchViewModel. The popup, its vertical list and the
 * SearchTypeAdapter over searchTypes are built on first use and kept on the view model. Later
 * calls reuse them: a showing popup is dismissed, otherwise it is shown below the dropdown text
 * with an up arrow. PopupDismissListener restores the down arrow when the popup closes.
 */
package com.cynolix.bang.viewmodel;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.adapter.SearchTypeAdapter;
import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.widget.window.SimplePopupWindow;

class ShowPopupAction implements BindingAction {
    final SearchViewModel owner;

    ShowPopupAction(SearchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (owner.popupWindow == null) {
            View view = LayoutInflater.from(owner.context).inflate(R.layout.layout_popup_home, null);
            // The context must be an Activity here; any other context fails this cast.
            owner.popupWindow = new SimplePopupWindow((Activity) owner.context, view);

            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(owner.context, LinearLayoutManager.VERTICAL, false));

            owner.itemBinder = new SearchTypeAdapter(owner.context, owner.searchTypes);
            recyclerView.setAdapter(owner.itemBinder);
            owner.itemBinder.setOnItemClickListener(new SearchTypeClickListener(this));
        }

        if (owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        } else {
            // Anchored directly under the dropdown text, offset by one pixel vertically.
            owner.popupWindow.showAsDropDown(owner.binding.dropdownText, 0, 1);

            Drawable drawable = owner.context.getResources().getDrawable(R.drawable.icon_arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            owner.binding.dropdownText.setCompoundDrawables(null, null, drawable, null);
        }

        // Replaced on each call, so a dismiss in the branch above is handled by the listener that
        // the previous call installed.
        owner.popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }
}
