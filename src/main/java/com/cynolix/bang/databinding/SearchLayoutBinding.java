/*
 * Holds typed references to a search screen's views: an edit text, a root RelativeLayout, a
 * MyToolbar, a recycler view, a TwinklingRefreshLayout and two text views, plus a ChatViewModel
 * slot. The constructor only stores what a concrete subclass passes in, in the order given. That
 * subclass also writes viewModel.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynolix.bang.viewmodel.ChatViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  protected ChatViewModel viewModel;

  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, RelativeLayout rootLayout, MyToolbar toolbar, RecyclerView recyclerView,
      TwinklingRefreshLayout refreshLayout, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
