/*
 * Abstract base holding a layout's ImageView as a final public field and a bindable
 * ChatViewModel2. EffectItemBindingImpl extends it, passing in the image it finds and assigning
 * viewModel from its setViewModel.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.cynolix.bang.viewmodel.ChatViewModel2;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected ChatViewModel2 viewModel;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
