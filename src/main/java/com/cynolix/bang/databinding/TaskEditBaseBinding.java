/*
 * Declares an abstract binding base for a task edit form: an EditText, a LineBreakLayout for tags,
 * a toolbar, confirm and cancel TextViews, and a bindable TaskReportViewModel. The concrete
 * subclass locates the views and passes them by position to the constructor, which stores each one
 * in a public final field.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.TaskReportViewModel;
import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

public abstract class TaskEditBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    @NonNull
    public final LineBreakLayout tagLayout;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView confirmText;

    /**
     * The subclass setter assigns this; TaskEditBinding reads only its deleteCommand.
     */
    @Bindable
    protected TaskReportViewModel taskInfo;

    @NonNull
    public final TextView cancelText;

    protected TaskEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , LineBreakLayout tagLayout
        , MyToolbar toolbar
        , TextView confirmText
        , TextView cancelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.tagLayout = tagLayout;
        this.toolbar = toolbar;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

}
