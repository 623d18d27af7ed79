/*
 * Gives span sizes for SearchViewModel's grid by looking up the item at each position. HomeItem2
 * entries take one span. NoMoreType, EmptyType and any other type take two.
 */
package com.cynolix.bang.viewmodel;

import android.support.v7.widget.GridLayoutManager;

import com.cynolix.bang.entity.MultiTypeEntity;

class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final SearchViewModel owner;

    HomeSpanSizeLookup(SearchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public int getSpanSize(int position) {

        // The position must be a valid index into owner.items.
        Object entity = this.owner.items.get(position);

        if (entity instanceof MultiTypeEntity.HomeItem2) {
            return 1;
        } else if (entity instanceof MultiTypeEntity.NoMoreType) {
            return 2;
        } else if (entity instanceof MultiTypeEntity.EmptyType) {
            return 2;
        }
        return 2;
    }
}
