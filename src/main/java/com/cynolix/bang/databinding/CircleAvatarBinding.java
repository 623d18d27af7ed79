/*
 * Abstract binding base that holds a layout's avatar image view and a ChatInfoViewModel item
 * field, which a subclass sets before scheduling a rebind.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.cynolix.bang.viewmodel.ChatInfoViewModel;
import com.cynolix.bang.widget.CircleImageView;

public abstract class CircleAvatarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Stores the avatar view the subclass has already located; root and observable-field count go to
   * ViewDataBinding unchanged.
   */
  protected CircleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  @Bindable
  protected ChatInfoViewModel item;
}
