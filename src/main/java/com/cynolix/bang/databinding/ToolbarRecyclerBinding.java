/*
 * Abstract base exposing a layout's MyToolbar, RecyclerView and TwinklingRefreshLayout as final
 * public fields, with a bindable SystemMsgViewModel. The constructor takes toolbar, recycler, then
 * refresh layout, which differs from the field declaration order, so a subclass must pass them in
 * that order.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynolix.bang.viewmodel.SystemMsgViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final MyToolbar toolbar;

  @Bindable
  protected SystemMsgViewModel viewModel;

  protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar toolbar, RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
