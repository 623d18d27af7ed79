package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.FeedbackViewModel;
import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for layouts exposing an edit text, a line break layout, a toolbar and a text view, bound to
 * a FeedbackViewModel. Subclasses map the views and pass them in.
 */
public abstract class AbstractEditBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final EditText etContent;

    @NonNull
    public final LineBreakLayout photoLayout;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView textView;

    // variables
    @Bindable
    protected FeedbackViewModel viewModel;

    /**
     * This constructor need to declare all bound view.
     *
     * @param component        The binding component.
     * @param view             The root {@link View} to which to bind.
     * @param localFieldCount  The number of observed local fields.
     * @param editText         The bound edit text.
     * @param lineBreakLayout  The bound line break layout.
     * @param toolbar          The bound toolbar.
     * @param textView         The bound text view.
     */
    protected AbstractEditBinding(Object component, View view, int localFieldCount
            , EditText editText
            , LineBreakLayout lineBreakLayout
            , MyToolbar toolbar
            , TextView textView
    ) {
        // localFieldCount sizes the base class's table of observed fields. Subclasses pass the
        // number of slot ids they register.
        super(component, view, localFieldCount);
        this.etContent = editText;
        this.photoLayout = lineBreakLayout;
        this.toolbar = toolbar;
        this.textView = textView;
    }
}
