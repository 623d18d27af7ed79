/*
 * Supplies the end-of-list row, which needs only its fixed layout.
 */
package com.cynolix.bang.adapter;

import android.support.annotation.NonNull;

import com.cynolix.bang.R;
import com.cynolix.bang.entity.MultiTypeEntity;
import com.wenld.multitypeadapter.a.b_2;
import com.wenld.multitypeadapter.a.e_2;

public class NoMoreAdapter extends b_2<MultiTypeEntity.NoMoreType> {
    @Override
    @NonNull
    public int b() {
        return R.layout.layout_no_more;
    }

    @Override
    public void a(@NonNull e_2 holder, @NonNull MultiTypeEntity.NoMoreType item, int position) {

    }
}
