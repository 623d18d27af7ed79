/*
 * Holds the report screen's views as public final fields that any holder of the binding can reach,
 * plus a protected viewModel slot. A subclass resolves these views from the layout and hands them
 * to the constructor. The constructor stores each one in the field of the same name and forwards
 * the rest to ViewDataBinding.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.ReportViewModel;
import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the report screen: seven reason rows (check image and text each), the content field and
 * the photo row under a toolbar, with a ReportViewModel as the bindable variable.
 */
public abstract class ReportBinding extends ViewDataBinding {
    @NonNull
    public final EditText content;
    @NonNull
    public final TextView firstReasonText;
    @NonNull
    public final ImageView ivReason1;
    @NonNull
    public final ImageView ivReason2;
    @NonNull
    public final ImageView ivReason3;
    @NonNull
    public final ImageView ivReason4;
    @NonNull
    public final ImageView ivReason5;
    @NonNull
    public final ImageView ivReason6;
    @NonNull
    public final ImageView ivReason7;
    @NonNull
    public final LineBreakLayout photoView;
    @NonNull
    public final TextView reasonText2;
    @NonNull
    public final TextView reasonText3;
    @NonNull
    public final TextView reasonText4;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvReason5;
    @NonNull
    public final TextView tvReason6;
    @NonNull
    public final TextView tvReason7;
    @Bindable
    protected ReportViewModel viewModel;

    /**
     * The seven ImageView parameters in a row share one type, so a subclass that passes them out
     * of order compiles but fills the wrong fields. The order expected is ivReason1 to ivReason7.
     */
    protected ReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText content, TextView firstReasonText
        , ImageView ivReason1, ImageView ivReason2, ImageView ivReason3, ImageView ivReason4
        , ImageView ivReason5, ImageView ivReason6, ImageView ivReason7
        , LineBreakLayout photoView, TextView reasonText2, TextView reasonText3, TextView reasonText4
        , MyToolbar toolbar, TextView tvReason5, TextView tvReason6, TextView tvReason7
        ) {
        // _localFieldCount goes to ViewDataBinding unchanged; it is the number of observable
        // fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.firstReasonText = firstReasonText;
        this.ivReason1 = ivReason1;
        this.ivReason2 = ivReason2;
        this.ivReason3 = ivReason3;
        this.ivReason4 = ivReason4;
        this.ivReason5 = ivReason5;
        this.ivReason6 = ivReason6;
        this.ivReason7 = ivReason7;
        this.photoView = photoView;
        this.reasonText2 = reasonText2;
        this.reasonText3 = reasonText3;
        this.reasonText4 = reasonText4;
        this.toolbar = toolbar;
        this.tvReason5 = tvReason5;
        this.tvReason6 = tvReason6;
        this.tvReason7 = tvReason7;
    }
}
