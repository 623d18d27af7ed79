/*
 * Abstract data-binding base for a layout with one circular avatar view. A subclass maps the
 * layout, passes the view to this constructor, and stores and binds the item variable.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.cynolix.bang.viewmodel.TaskTypeViewModel;
import com.cynolix.bang.widget.CircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  /**
   * Bindable TaskTypeViewModel that a subclass writes through its setter; null is allowed.
   */
  @Bindable
  protected TaskTypeViewModel item;

  protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }
}
