/*
 * Holds typed, final view references for a withdraw form and a protected WithdrawViewModel slot
 * for a concrete subclass. The constructor only stores the views it is handed.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.WithdrawViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the withdraw form, bound to a WithdrawViewModel: the amount field, the channel list,
 * the arrival/fee line, the numbered tips and the submit button.
 */
public abstract class EditBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView arrivalText;

  @Bindable
  protected WithdrawViewModel viewModel;

  /**
   * Views come in the order listed; the local field count goes straight to ViewDataBinding.
   */
  protected EditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountEdit, MyToolbar toolbar, RecyclerView recyclerView, TextView confirmView,
      TextView tipsText, TextView arrivalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.confirmView = confirmView;
    this.tipsText = tipsText;
    this.arrivalText = arrivalText;
  }
}
