/*
 * Blacklist-screen view model that only keeps its BlacklistActivity and toolbar binding.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.databinding.ToolbarBinding2;
import com.cynolix.bang.ui.activity.BlacklistActivity;

public class BlacklistViewModel extends BaseViewModel {
    private BlacklistActivity activity;
    private ToolbarBinding2 binding;

    public BlacklistViewModel(Context context) {
        super(context);
        // The context is cast directly, so constructing this with any context other than a
        // BlacklistActivity throws ClassCastException.
        activity= (BlacklistActivity) context;
        binding = (ToolbarBinding2) activity.getBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
