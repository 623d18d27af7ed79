/*
 * Abstract binding base for a name-and-phone form screen with a title, hint, submit text, toolbar
 * and two containers. Each view is a final public field, and one LoginViewModel is held as a
 * bindable property. A concrete subclass supplies the resolved views through the constructor and
 * does the actual binding.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final android.widget.EditText phoneInput;
    @NonNull
    public final android.widget.LinearLayout formContainer;
    @NonNull
    public final com.cynolix.bang.widget.MyToolbar toolbar;
    @NonNull
    public final android.widget.TextView submitText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.LinearLayout buttonContainer;
    @Bindable
    protected com.cynolix.bang.viewmodel.LoginViewModel viewModel;

    /**
     * The views arrive already resolved from the root and are stored without checks, so a caller
     * must pass them in matching order; _localFieldCount sizes the observable slots in
     * ViewDataBinding.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText, android.widget.EditText nameInput
        , android.widget.EditText phoneInput, android.widget.LinearLayout formContainer
        , com.cynolix.bang.widget.MyToolbar toolbar, android.widget.TextView submitText
        , android.widget.TextView hintText, android.widget.LinearLayout buttonContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.formContainer = formContainer;
        this.toolbar = toolbar;
        this.submitText = submitText;
        this.hintText = hintText;
        this.buttonContainer = buttonContainer;
    }
}
