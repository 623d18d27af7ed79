/*
 * Abstract holder for a layout with a RecyclerView inside a TwinklingRefreshLayout, plus a
 * bindable HomeViewModel; subclasses supply the views through the constructor and write the
 * viewModel field in their setters.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynolix.bang.viewmodel.HomeViewModel;

public abstract class RefreshBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Protected so that the subclass setter can assign it; the bindable annotation ties it to the
   * property id that subclass notifies.
   */
  @Bindable
  protected HomeViewModel viewModel;

  protected RefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
