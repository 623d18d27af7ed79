/*
 * Abstract binding base for a form layout that holds a toolbar, title, subtitle and footer texts
 * and two text inputs, plus a BindPhoneViewModel field for a subclass to bind.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.BindPhoneViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class EditFormBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  /**
   * Takes views a subclass has already located and only stores them; the observable-field count is
   * passed on to ViewDataBinding as given.
   */
  protected EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, EditText nameInput, EditText phoneInput, MyToolbar toolbar,
      TextView subtitleView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  /**
   * Protected so a subclass can assign it; nothing here reads it or registers a listener on it.
   */
  @Bindable
  protected BindPhoneViewModel formState;
}
