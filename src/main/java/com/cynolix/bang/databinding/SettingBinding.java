package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.SettingViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the settings screen: the cache size and version texts under a toolbar, with a
 * SettingViewModel as the bindable variable.
 */
public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView cacheSizeText;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvVersion;
    @Bindable
    protected SettingViewModel viewModel;

    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cacheSizeText, MyToolbar toolbar, TextView tvVersion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheSizeText = cacheSizeText;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
    }
}
