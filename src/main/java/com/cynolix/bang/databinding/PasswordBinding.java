/*
 * Abstract binding base for a screen with a security password input, a toolbar and two text views,
 * holding one bindable VerifyPhoneViewModel. Views are final public fields filled once by the
 * constructor; a subclass does the binding.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class PasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.cynolix.bang.widget.SecurityPasswordEditText passwordInput;
    @NonNull
    public final com.cynolix.bang.widget.MyToolbar toolbar;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @Bindable
    protected com.cynolix.bang.viewmodel.VerifyPhoneViewModel viewModel;

    /**
     * Stores the views exactly as passed, so the order of arguments must match the fields.
     */
    protected PasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cynolix.bang.widget.SecurityPasswordEditText passwordInput
        , com.cynolix.bang.widget.MyToolbar toolbar, android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.toolbar = toolbar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
