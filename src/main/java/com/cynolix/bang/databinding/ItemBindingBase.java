package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.cynolix.bang.viewmodel.ItemStateViewModel;

/**
 * Base for the guide page row (item_splash). ItemSplashBinding finds the agreement check image and
 * writes the ItemStateViewModel through its setViewModel.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imageThird;

  @Bindable
  protected ItemStateViewModel viewModel;

  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThird = imageThird;
  }
}
