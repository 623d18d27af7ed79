package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynolix.bang.viewmodel.TaskListViewModel3;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base for one tab of the task manager, bound to a TaskListViewModel3: the published-task list and
 * its pull-to-refresh layout.
 */
public abstract class TaskManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @Bindable
  protected TaskListViewModel3 viewModel;

  protected TaskManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
