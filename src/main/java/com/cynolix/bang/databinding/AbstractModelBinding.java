package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynolix.bang.viewmodel.SystemMsgItemViewModel;

/**
 * Base holding only the bindable SystemMsgItemViewModel. It exposes no views, so subclasses keep
 * their own view references.
 */
public abstract class AbstractModelBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected SystemMsgItemViewModel viewModel;

    /**
     * This constructor need to declare all bound view.
     *
     * @param component        The binding component.
     * @param view             The root {@link View} to which to bind.
     * @param localFieldCount  The number of observed local fields.
     */
    protected AbstractModelBinding(Object component, View view, int localFieldCount
    ) {
        super(component, view, localFieldCount);
    }
}
