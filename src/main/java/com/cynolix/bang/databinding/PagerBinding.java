/*
 * Abstract base exposing a layout's ViewPager as a final public field and holding a bindable
 * GuideViewModel. PagerBindingImpl passes in the pager and assigns viewModel from its setter.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynolix.bang.viewmodel.GuideViewModel;

public abstract class PagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @Bindable
  protected GuideViewModel viewModel;

  protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
