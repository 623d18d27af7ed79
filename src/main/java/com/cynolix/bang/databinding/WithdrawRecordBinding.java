/*
 * Holds the toolbar, tab strip and pager of the balance record screen as final fields, plus the
 * WithdrawRecordViewModel3 the layout reads; a concrete subclass finds the three views and passes
 * them, in that order, to the protected constructor.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynolix.bang.viewmodel.WithdrawRecordViewModel3;
import com.cynolix.bang.widget.MyToolbar;
import com.cynolix.bang.widget.SlidingTabLayout;

/**
 * Base for the user-balance record screen: toolbar, tab strip and the pager of record tabs, bound
 * to a WithdrawRecordViewModel3.
 */
public abstract class WithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected WithdrawRecordViewModel3 viewModel;

  protected WithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar toolbar, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
