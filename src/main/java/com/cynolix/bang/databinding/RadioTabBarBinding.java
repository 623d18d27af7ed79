/*
 * Abstract data-binding base for a layout with a content frame, a radio group, five radio buttons
 * and a text label. A subclass maps the layout and passes every view to this constructor.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.MainViewModel;

public abstract class RadioTabBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton radioFourth;

  @NonNull
  public final RadioButton radioFifth;

  /**
   * Bindable MainViewModel that a subclass stores through setItem; null is allowed.
   */
  @Bindable
  protected MainViewModel item;

  protected RadioTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RadioGroup radioGroup, RadioButton radioFirst,
      RadioButton radioSecond, RadioButton radioThird, TextView label, RadioButton radioFourth,
      RadioButton radioFifth) {
    // The subclass chooses the local field count, which sizes the table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.radioGroup = radioGroup;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.label = label;
    this.radioFourth = radioFourth;
    this.radioFifth = radioFifth;
  }
}
