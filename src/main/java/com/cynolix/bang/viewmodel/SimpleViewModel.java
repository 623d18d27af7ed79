/*
 * Minimal view model that adds nothing to BaseViewModel; onCreate only forwards to the base.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;

public class SimpleViewModel extends BaseViewModel {


    public SimpleViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
