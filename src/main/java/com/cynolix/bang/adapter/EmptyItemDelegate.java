/*
 * Registers the empty_item layout for MultiTypeEntity.EmptyType entries. The bind method is empty,
 * so the row shows only what the layout itself defines.
 */
package com.cynolix.bang.adapter;

import android.support.annotation.NonNull;

import com.cynolix.bang.R;
import com.cynolix.bang.entity.MultiTypeEntity;

public class EmptyItemDelegate extends com.wenld.multitypeadapter.a.b_2<MultiTypeEntity.EmptyType> {

    @Override
    public void a(@NonNull com.wenld.multitypeadapter.a.e_2 holder, @NonNull MultiTypeEntity.EmptyType item, int position) {
    }

    @Override
    @NonNull
    public int b() {
        return R.layout.empty_item;
    }

}
