/*
 * Abstract binding base exposing one toolbar view and holding a bindable ToolbarViewModel for a
 * subclass.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ToolbarBinding3 extends ViewDataBinding {
    @NonNull
    public final com.cynolix.bang.widget.MyToolbar toolbar;
    @Bindable
    protected com.cynolix.bang.viewmodel.ToolbarViewModel viewModel;

    /**
     * Stores the toolbar as passed; the slot count goes to ViewDataBinding.
     */
    protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.cynolix.bang.widget.MyToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
