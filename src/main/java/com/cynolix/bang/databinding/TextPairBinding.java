/*
 * Abstract binding base holding a container and two text views as final public fields, plus a
 * bindable TaskStepViewModel that a subclass sets and reads while binding.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * Protected so a subclass setter can assign it and its binding pass can read it; null until
     * then.
     */
    @Bindable
    protected com.cynolix.bang.viewmodel.TaskStepViewModel viewModel;

    /**
     * Stores the views exactly as passed; _localFieldCount sizes the observable slots in
     * ViewDataBinding.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container, android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
