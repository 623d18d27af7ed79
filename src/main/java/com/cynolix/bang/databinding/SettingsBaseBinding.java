/*
 * Declares an abstract binding base for a settings form: an EditText, an ImageView, a container, a
 * toolbar, three TextViews and a bindable InvestViewModel. SettingsBinding finds the views and
 * passes them to the constructor in a fixed order, and each is kept as a public final field.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.InvestViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final MyToolbar toolbar;

    /**
     * SettingsBinding assigns this in its setter and later reads its submitCommand and
     * selectCommand when it rebinds.
     */
    @Bindable
    protected InvestViewModel settingsInfo;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView deleteText;

    /**
     * The argument order must match the casts in the subclass constructor, because each view is
     * taken by position from the mapped array.
     */
    protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , ImageView imageView
        , RelativeLayout container
        , MyToolbar toolbar
        , TextView saveText
        , TextView cancelText
        , TextView deleteText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.container = container;
        this.toolbar = toolbar;
        this.saveText = saveText;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
    }

}
