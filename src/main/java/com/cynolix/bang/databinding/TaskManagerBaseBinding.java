/*
 * Exposes one task manager row's views as final fields and holds the TaskItemViewModel2 the row's
 * layout expressions read. A concrete subclass finds the ten views and passes them to the
 * protected constructor, which hands the base values to ViewDataBinding before storing the views.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.TaskItemViewModel2;
import com.cynolix.bang.widget.LineBreakLayout;

/**
 * Base for one row of the task manager list, bound to a TaskItemViewModel2 (variable id 1): the
 * tags, the five action buttons, the amount and unit price, the status name and the title.
 */
public abstract class TaskManagerBaseBinding extends ViewDataBinding {
  @NonNull
  public final LineBreakLayout tagLayout;

  /**
   * The five buttons are all TextViews and differ only by their position in the row; which one
   * shows which action is decided outside this class.
   */
  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView thirdButton;

  @NonNull
  public final TextView fourthButton;

  @NonNull
  public final TextView fifthButton;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView unitPriceView;

  @NonNull
  public final TextView statusNameView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected TaskItemViewModel2 itemModel;

  /**
   * Nine of the ten views are TextViews passed in a fixed order, so swapping two arguments
   * compiles and binds the wrong view to a field.
   */
  protected TaskManagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineBreakLayout tagLayout, TextView primaryButton, TextView secondaryButton,
      TextView thirdButton, TextView fourthButton, TextView fifthButton, TextView amountView,
      TextView unitPriceView, TextView statusNameView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.amountView = amountView;
    this.unitPriceView = unitPriceView;
    this.statusNameView = statusNameView;
    this.titleView = titleView;
  }
}
