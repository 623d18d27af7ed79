/*
 * Holds typed references to an edit text, an image view and a MyToolbar of one layout, plus a
 * SimpleViewModel slot; a concrete subclass finds the views and passes them to the constructor.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cynolix.bang.viewmodel.SimpleViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class InputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MyToolbar toolbar;

  @Bindable
  protected SimpleViewModel viewModel;

  /**
   * Stores the views exactly as passed; the subclass decides which lookup slot feeds each
   * parameter.
   */
  protected InputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView imageView, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }
}
