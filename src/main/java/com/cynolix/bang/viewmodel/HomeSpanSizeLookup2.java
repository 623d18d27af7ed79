/*
 * Tells the home grid how many spans each row occupies, by the type of the item at that position
 * in owner.items.
 */
package com.cynolix.bang.viewmodel;

import android.support.v7.widget.GridLayoutManager;

import com.cynolix.bang.entity.MultiTypeEntity;

class HomeSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    final HomeViewModel owner;

    HomeSpanSizeLookup2(HomeViewModel homeViewModel) {
        this.owner = homeViewModel;
    }

    @Override
    public int getSpanSize(int position) {
        // The position must be valid for owner.items, so this list has to match what the adapter
        // displays.
        Object item = owner.items.get(position);
        if (item instanceof MultiTypeEntity.HomeItem1) {
            return 2;
        } else if (item instanceof MultiTypeEntity.HomeItem2) {
            // Only HomeItem2 takes a single span. Every other type, including unknown ones, takes
            // two.
            return 1;
        } else if (item instanceof MultiTypeEntity.NoMoreType) {
            return 2;
        } else if (item instanceof MultiTypeEntity.EmptyType) {
            return 2;
        }
        return 2;
    }
}
