/*
 * Holds the views of publish step 1 as final fields together with the TaskReleaseViewModel2 the
 * layout reads. A concrete subclass passes the views, in alphabetical order of their names, to the
 * protected constructor, which calls ViewDataBinding first and then stores each one. The view
 * model stays null until assigned.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.TaskReleaseViewModel2;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for publish step 1/2, bound to a TaskReleaseViewModel2: the link (etFirst), note
 * (contentEdit), title (etThird) and name (etFourth) fields with their rows and labels, and the
 * step list.
 */
public abstract class TaskRelease1Binding extends ViewDataBinding {
    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final EditText etFirst;

    @NonNull
    public final EditText etFourth;

    @NonNull
    public final EditText etThird;

    /**
     * focusView, linkLayout, nameLayout and titleLayout are typed only as View, so through these
     * fields only View methods such as visibility and focus are available without a cast.
     */
    @NonNull
    public final View focusView;

    @NonNull
    public final View linkLayout;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final View nameLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MyToolbar toolbar;

    @Bindable
    protected TaskReleaseViewModel2 viewModel;

    /**
     * Four EditTexts and three TextViews arrive side by side; passing etThird where etFourth is
     * expected still compiles and would swap the title and name inputs.
     */
    protected TaskRelease1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText contentEdit, EditText etFirst, EditText etFourth, EditText etThird,
            View focusView, View linkLayout, TextView linkText, View nameLayout, TextView nameText,
            RecyclerView recyclerView, View titleLayout, TextView titleText, MyToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEdit = contentEdit;
        this.etFirst = etFirst;
        this.etFourth = etFourth;
        this.etThird = etThird;
        this.focusView = focusView;
        this.linkLayout = linkLayout;
        this.linkText = linkText;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
