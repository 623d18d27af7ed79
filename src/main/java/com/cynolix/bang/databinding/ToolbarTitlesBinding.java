/*
 * Abstract holder for a toolbar with a title and a subtitle line, plus a bindable
 * PaySuccessViewModel. Subclasses pass the three views in and set the viewModel field.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.PaySuccessViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class ToolbarTitlesBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected PaySuccessViewModel viewModel;

  /**
   * The three views are assigned in parameter order to the public final fields.
   */
  protected ToolbarTitlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar toolbar, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
