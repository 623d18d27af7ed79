package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.cynolix.bang.viewmodel.HelpCentreViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for layouts exposing a toolbar and a bindable HelpCentreViewModel. Subclasses pass in the
 * mapped toolbar.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    // fields
    @NonNull
    public final MyToolbar toolbar;

    // variables
    @Bindable
    protected HelpCentreViewModel viewModel;

    /**
     * This constructor need to declare all bound view.
     *
     * @param component        The binding component.
     * @param view             The root {@link View} to which to bind.
     * @param localFieldCount  The number of observed local fields.
     * @param toolbar          The bound toolbar.
     */
    protected ToolbarBindingBase(Object component, View view, int localFieldCount
            , MyToolbar toolbar
    ) {
        // localFieldCount sizes the base class's table of observed fields.
        super(component, view, localFieldCount);
        this.toolbar = toolbar;
    }
}
