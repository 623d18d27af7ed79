/*
 * Keeps the record list and its refresh layout as public fields for callers, and viewModel as a
 * protected slot a subclass fills.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynolix.bang.viewmodel.ReleaseMoneyLogViewModel;

/**
 * Base binding of one release-balance record tab: a list inside a refresh layout, bound to a
 * ReleaseMoneyLogViewModel.
 */
public abstract class RechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @Bindable
  protected ReleaseMoneyLogViewModel viewModel;

  /**
   * _localFieldCount passes to ViewDataBinding unchanged, and both views are stored as given.
   */
  protected RechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
