/*
 * Holds the four text views of a VIP type row and the VipTypeItemViewModel they show. The
 * constructor stores the views a subclass passes in, and that subclass's setViewModel writes
 * viewModel.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.VipTypeItemViewModel;

public abstract class VipItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * VipItemBindingImpl reads this on each pass; a null value leaves all four texts null and the
   * background color 0.
   */
  @Bindable
  protected VipTypeItemViewModel viewModel;

  protected VipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
