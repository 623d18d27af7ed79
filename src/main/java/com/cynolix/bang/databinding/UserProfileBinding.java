/*
 * Abstract binding base for a user row with a circular avatar and name, level and id texts,
 * holding one bindable TaskItemViewModel. Views are final public fields filled once by the
 * constructor; a subclass does the binding.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class UserProfileBinding extends ViewDataBinding {
    @NonNull
    public final com.cynolix.bang.widget.CircleImageView avatar;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.TextView idText;
    @Bindable
    protected com.cynolix.bang.viewmodel.TaskItemViewModel viewModel;

    /**
     * The views are stored exactly as passed, so the argument order must match the fields.
     */
    protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cynolix.bang.widget.CircleImageView avatar, android.widget.TextView nameText
        , android.widget.TextView levelText, android.widget.TextView idText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.levelText = levelText;
        this.idText = idText;
    }
}
