/*
 * Abstract base that holds the published-task detail screen's toolbar and a protected @Bindable
 * viewModel field; its constructor forwards the component, root and observable count to
 * ViewDataBinding and stores the toolbar that ActivityTaskManagerDetailBinding2 resolves.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.cynolix.bang.viewmodel.TaskManagerDetailViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the published-task detail screen, bound to a TaskManagerDetailViewModel: only the
 * toolbar.
 */
public abstract class ActivityTaskManagerDetailBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar toolbar;

  @Bindable
  protected TaskManagerDetailViewModel viewModel;

  protected ActivityTaskManagerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
