/*
 * Declares an abstract binding base for a layout with one TextView and a bindable
 * TaskStepEditorViewModel. The constructor stores the view its subclass passes in, after the
 * ViewDataBinding setup.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.TaskStepEditorViewModel;

public abstract class ItemTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * No method here assigns this, so only subclasses or this package can set it.
     */
    @Bindable
    protected TaskStepEditorViewModel itemInfo;

    protected ItemTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
