package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.cynolix.bang.viewmodel.ShareCodeViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the QR share screen: the QR image under a toolbar, with a ShareCodeViewModel as the
 * bindable variable.
 */
public abstract class ShareCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final MyToolbar toolbar;
    @Bindable
    protected ShareCodeViewModel viewModel;

    protected ShareCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView qrImage, MyToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrImage = qrImage;
        this.toolbar = toolbar;
    }
}
