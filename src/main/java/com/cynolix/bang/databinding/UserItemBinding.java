/*
 * Holds typed references to a user row's round avatar image and its name, title and description
 * text views, plus a RankItemViewModel slot. The constructor stores exactly what a subclass passes
 * in, in that order.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.RankItemViewModel;
import com.cynolix.bang.widget.CircleImageView;

public abstract class UserItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /**
   * Written by a subclass setter; it stays null until one is set.
   */
  @Bindable
  protected RankItemViewModel viewModel;

  protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, TextView nameText, TextView titleText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.titleText = titleText;
    this.descText = descText;
  }
}
