/*
 * Abstract binding base for a layout whose only held view is a toolbar, with a BlacklistViewModel
 * field for subclasses to set.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.cynolix.bang.viewmodel.BlacklistViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class ToolbarBinding2 extends ViewDataBinding {
  @NonNull
  public final MyToolbar toolbar;

  /**
   * Stores the toolbar after passing the root and observable-field count to ViewDataBinding.
   */
  protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @Bindable
  protected BlacklistViewModel viewModel;
}
