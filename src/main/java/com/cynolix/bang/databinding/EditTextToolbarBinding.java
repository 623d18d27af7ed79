/*
 * Abstract base for a layout with two EditText fields and a MyToolbar, each held as a final public
 * reference, plus a bindable BindAliCodeViewModel. A concrete subclass must locate these views and
 * pass them to the constructor, which first sets up ViewDataBinding with the binding component,
 * root and local field count.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.cynolix.bang.viewmodel.BindAliCodeViewModel;
import com.cynolix.bang.widget.MyToolbar;

public abstract class EditTextToolbarBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final MyToolbar toolbar;

  @Bindable
  protected BindAliCodeViewModel viewModel;

  protected EditTextToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstEdit, EditText secondEdit, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.toolbar = toolbar;
  }
}
