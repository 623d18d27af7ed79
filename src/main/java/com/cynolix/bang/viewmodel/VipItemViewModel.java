/*
 * Wraps one VIP content entry for a list row and sets visibility once in the constructor: GONE for
 * the last item (index + 1 == size) and VISIBLE otherwise. For example, size 3 gives VISIBLE,
 * VISIBLE, GONE for indexes 0, 1, 2.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.view.View;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.entity.VIPCentreEntity;

public class VipItemViewModel extends BaseViewModel


{

    public VIPCentreEntity.DataBean.ContentBean item;

    public int visibility = View.VISIBLE;

    private int size = 0;
    private int index = 0;

    public VipItemViewModel(Context context, VIPCentreEntity.DataBean.ContentBean item, int size, int index) {
        super(context);
        this.item = item;
        this.size = size;
        this.index = index;
        updateVisibility();
    }

    private void updateVisibility() {
        if (index + 1 == size) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
    }

}
