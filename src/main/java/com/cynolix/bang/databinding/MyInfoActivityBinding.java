/*
 * Stores the profile screen's views in public final fields, taken as given from a subclass
 * constructor, and leaves viewModel protected for that subclass to set.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.MyInfoViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the profile screen: avatar, nickname row, phone and WeChat status texts under a
 * toolbar, with a MyInfoViewModel as the bindable variable.
 */
public abstract class MyInfoActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final View nicknameRow;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView wechatText;
    @Bindable
    protected MyInfoViewModel viewModel;

    /**
     * Arguments are stored in the order given, with no null checks, so a subclass must pass the
     * views it resolved from the layout. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected MyInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage, View nicknameRow, TextView nicknameText
        , TextView phoneText, MyToolbar toolbar, TextView wechatText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nicknameRow = nicknameRow;
        this.nicknameText = nicknameText;
        this.phoneText = phoneText;
        this.toolbar = toolbar;
        this.wechatText = wechatText;
    }
}
