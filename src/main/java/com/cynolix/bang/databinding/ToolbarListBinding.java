/*
 * Abstract data-binding base for a layout with a toolbar, two icon views, two text views and a
 * RecyclerView. A subclass maps the layout and passes each view to this constructor.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.MsgCenterViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView actionView;

  /**
   * Bindable MsgCenterViewModel, protected so a subclass can store it and bind from it; null is
   * allowed.
   */
  @Bindable
  protected MsgCenterViewModel item;

  protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight, MyToolbar toolbar, RecyclerView recyclerView,
      TextView titleView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.actionView = actionView;
  }
}
