/*
 * Toolbar view model for LaunchReportActivity that keeps the activity and its ToolbarBinding3 and
 * adds nothing to BaseViewModel's lifecycle.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.databinding.ToolbarBinding3;
import com.cynolix.bang.ui.activity.LaunchReportActivity;

public class ToolbarViewModel extends BaseViewModel {
    private LaunchReportActivity activity;
    private ToolbarBinding3 binding;

    public ToolbarViewModel(Context context) {
        super(context);
        // The cast throws ClassCastException if the context is not a LaunchReportActivity.
        this.activity = (LaunchReportActivity)context;
        this.binding = (ToolbarBinding3)this.activity.getBinding();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
