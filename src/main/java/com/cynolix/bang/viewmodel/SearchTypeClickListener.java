/*
 * Click handler for the search-type popup list, which reaches the target view model through
 * owner.owner. It shows the chosen type's name in the dropdown and the search hint, stores its
 * type and reloads results from page 1. It then moves the selection mark to the clicked entry,
 * rebinds the items and closes the popup.
 */
package com.cynolix.bang.viewmodel;

import android.view.View;

import com.cynolix.bang.adapter.BaseRecyclerAdapter;
import com.cynolix.bang.entity.SearchTypeEntity;

class SearchTypeClickListener implements BaseRecyclerAdapter.OnItemClickListener2 {
        final ShowPopupAction owner;
        SearchTypeClickListener(ShowPopupAction owner) { this.owner=owner; }
        @Override
        public void onItemClick(View view, int position) {
            owner.owner.binding.dropdownText.setText(owner.owner.searchTypes.get(position).getName());
            owner.owner.binding.searchEdit.setHint("请输入" + owner.owner.searchTypes.get(position).getName());

            owner.owner.searchType = owner.owner.searchTypes.get(position).getType();

            // The page resets to 1 so results for the new type start from the first page instead
            // of continuing the old type's paging.
            owner.owner.page = 1;
            owner.owner.loadSearchList();

            // Every flag is cleared before the clicked one is set, so exactly one entry stays
            // marked when the list is rebound.
            for (int i = 0; i < owner.owner.searchTypes.size(); i++) {
                owner.owner.searchTypes.get(i).setSelect(false);
            }

            owner.owner.searchTypes.get(position).setSelect(true);
            owner.owner.itemBinder.setItems(owner.owner.searchTypes);
            owner.owner.popupWindow.dismiss();
        }

    }
