/*
 * Holds moneyText, the one view of a balance record row that code reaches directly, and the
 * WithdrawRecordViewModel2 the row's expressions read; the constructor sets up ViewDataBinding
 * before storing the view.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.WithdrawRecordViewModel2;

/**
 * Base for one user-balance record row, bound to a WithdrawRecordViewModel2.
 */
public abstract class WithdrawRecordBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView moneyText;

  @Bindable
  protected WithdrawRecordViewModel2 viewModel;

  protected WithdrawRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moneyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyText = moneyText;
  }
}
