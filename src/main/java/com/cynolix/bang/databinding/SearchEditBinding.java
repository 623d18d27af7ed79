/*
 * Abstract holder for a search bar layout: it keeps the edit field, the search and clear icons,
 * the toolbar, the cancel and search labels, and a bindable RechargeViewModel. A subclass supplies
 * all six views through the constructor and assigns viewModel in its setter.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.RechargeViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class SearchEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView searchText;

  @Bindable
  protected RechargeViewModel viewModel;

  /**
   * The view arguments are stored as given, in order, into the public final fields, so a subclass
   * must pass them in exactly this order.
   */
  protected SearchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, ImageView searchIcon, ImageView clearIcon, MyToolbar toolbar,
      TextView cancelText, TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.toolbar = toolbar;
    this.cancelText = cancelText;
    this.searchText = searchText;
  }
}
