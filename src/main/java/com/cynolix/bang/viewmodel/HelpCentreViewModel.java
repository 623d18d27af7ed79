/*
 * Holds the help centre activity and its toolbar binding, both taken from the context; it starts
 * no requests and onDestroy only delegates to the base class.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.databinding.ToolbarBindingBase;
import com.cynolix.bang.ui.activity.HelpCentreActivity;

public class HelpCentreViewModel extends BaseViewModel {
    private HelpCentreActivity activity;
    private ToolbarBindingBase binding;

    public HelpCentreViewModel(Context context) {
        // The context must be a HelpCentreActivity with a ToolbarBindingBase binding, or the casts
        // throw ClassCastException.
        super(context);
        this.activity = (HelpCentreActivity) context;
        this.binding = (ToolbarBindingBase) activity.getBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
