/*
 * Keeps the rank tab's three tab texts, refresh layout and list as public fields and leaves
 * viewModel for a subclass to set. The constructor only stores what it is given.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.RankListViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base for the rank tab (fragment_rank). firstTab, thirdTab and secondTab are the tabs for
 * datatype 1, 2 and 3, in that order on screen.
 */
public abstract class RankBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView thirdTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RankListViewModel viewModel;

  /**
   * Parameters come in the order firstTab, thirdTab, secondTab. All three are TextView, so a
   * subclass that swaps two of them still compiles but fills the wrong tab field.
   */
  protected RankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTab, TextView thirdTab, TextView secondTab,
      TwinklingRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTab = firstTab;
    this.thirdTab = thirdTab;
    this.secondTab = secondTab;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
