/*
 * Holds typed references to the toolbar, recycler view, TwinklingRefreshLayout and tab layout of a
 * list screen, plus the TaskListViewModel that the binding reads. A concrete subclass passes the
 * views in through the constructor and writes viewModel from its setter.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynolix.bang.viewmodel.TaskListViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class ListRefreshLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The subclass reads its refresh and load-more commands on each pass; a null value leaves both
   * commands null.
   */
  @Bindable
  protected TaskListViewModel viewModel;

  protected ListRefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar toolbar, RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }
}
