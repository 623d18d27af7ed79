/*
 * Fills the rows of the search-type popup with a type name and a selection mark.
 */
package com.cynolix.bang.adapter;

import android.content.Context;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.entity.SearchTypeEntity;

import java.util.List;

public class SearchTypeAdapter extends BaseRecyclerAdapter {

    public SearchTypeAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_popup_search;
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object item) {
        // Items of any other type are skipped, leaving the row as it was.
        if (item instanceof SearchTypeEntity) {
            SearchTypeEntity searchTypeEntity = (SearchTypeEntity) item;
            holder.setText2(R.id.name,searchTypeEntity.getName());
            if (searchTypeEntity.isSelect()){
                holder.getImageView(R.id.ivselected).setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether
                // or not a row is selected.
                holder.getImageView(R.id.ivselected).setVisibility(View.INVISIBLE);
            }
        }
    }

}
