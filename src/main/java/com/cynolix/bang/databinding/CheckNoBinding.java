/*
 * Gives a reject-reason form typed, final references to its toolbar, three option rows, text box
 * and photo strip. It also keeps a protected, @Bindable CheckNoViewModel slot. A concrete subclass
 * finds the views and passes them to the constructor, which only stores them.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.CheckNoViewModel;
import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the reject-submission screen, bound to a CheckNoViewModel: the three reason options
 * (check icon and label each), the explanation box and the evidence photo strip.
 */
public abstract class CheckNoBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final ImageView ivOptionOne;

  @NonNull
  public final TextView tvOptionOne;

  @NonNull
  public final ImageView ivOptionTwo;

  @NonNull
  public final TextView tvOptionTwo;

  @NonNull
  public final ImageView ivOptionThree;

  @NonNull
  public final TextView tvOptionThree;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LineBreakLayout photoLayout;

  /**
   * A subclass setter assigns this field, and notifyPropertyChanged on its id reports the change.
   */
  @Bindable
  protected CheckNoViewModel viewModel;

  /**
   * Each option arrives as an ImageView and TextView pair; the parameter order is the order a
   * subclass must pass them in.
   */
  protected CheckNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar toolbar, ImageView ivOptionOne, TextView tvOptionOne, ImageView ivOptionTwo,
      TextView tvOptionTwo, ImageView ivOptionThree, TextView tvOptionThree, EditText editText,
      LineBreakLayout photoLayout) {
    // Called first; the local field count fixes how many observables a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.ivOptionOne = ivOptionOne;
    this.tvOptionOne = tvOptionOne;
    this.ivOptionTwo = ivOptionTwo;
    this.tvOptionTwo = tvOptionTwo;
    this.ivOptionThree = ivOptionThree;
    this.tvOptionThree = tvOptionThree;
    this.editText = editText;
    this.photoLayout = photoLayout;
  }
}
