package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynolix.bang.viewmodel.EffectManagerViewModel;
import com.cynolix.bang.widget.MyToolbar;
import com.cynolix.bang.widget.SlidingTabLayout;

/**
 * Base for the review screen of one task, bound to an EffectManagerViewModel: the toolbar and the
 * tab strip over the pager of review tabs.
 */
public abstract class EffectManagerBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected EffectManagerViewModel viewModel;

  protected EffectManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar toolbar, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
