package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynolix.bang.viewmodel.TaskListViewModel2;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base for one tab of My tasks (fragment_task_type): the refresh layout and the task list, bound
 * to a TaskListViewModel2.
 */
public abstract class TaskListListener extends ViewDataBinding {
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected TaskListViewModel2 viewModel;

  protected TaskListListener(Object _bindingComponent, View _root, int _localFieldCount,
      TwinklingRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
