/*
 * Holds the tab strip and pager of the My tasks tab as final fields, plus the TaskSelectViewModel
 * the layout reads; the subclass passes both views to the constructor, which calls ViewDataBinding
 * first.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynolix.bang.viewmodel.TaskSelectViewModel;
import com.cynolix.bang.widget.SlidingTabLayout;

/**
 * Base for the My tasks tab (fragment_task): the status tabs over their pager, bound to a
 * TaskSelectViewModel.
 */
public abstract class TaskSelectBinding extends ViewDataBinding {
  /**
   * The SlidingTabLayout and ViewPager are separate fields; linking tabs to pages is done outside
   * this class.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected TaskSelectViewModel viewModel;

  protected TaskSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
