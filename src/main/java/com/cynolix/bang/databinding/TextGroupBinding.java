/*
 * Abstract binding base holding four text views, name, content, time and count, plus a
 * ToolItemViewModel item field left for subclasses to set.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.ToolItemViewModel;

public abstract class TextGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  /**
   * Stores the four views a subclass has already located; the observable-field count goes to
   * ViewDataBinding unchanged.
   */
  protected TextGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView contentText, TextView timeText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Bindable
  protected ToolItemViewModel item;
}
