package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynolix.bang.viewmodel.AuditListViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base for the "not yet submitted" review tab, bound to an AuditListViewModel: the list of workers
 * and its pull-to-refresh layout.
 */
public abstract class EffectManager1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @Bindable
  protected AuditListViewModel viewModel;

  protected EffectManager1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
