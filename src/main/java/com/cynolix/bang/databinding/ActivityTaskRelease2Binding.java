/*
 * Gives a publish-step layout typed, final references to its views and a protected slot for the
 * bound TaskReleaseViewModel. The constructor only stores what a concrete subclass passes in. The
 * subclass then sets and reads viewModel, so this base holds state and has no binding logic of its
 * own.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.TaskReleaseViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for publish step 2/2, bound to a TaskReleaseViewModel: unit price and quantity fields, the
 * picked cycles, repeat flag and closure date, the total and the submit button.
 */
public abstract class ActivityTaskRelease2Binding extends ViewDataBinding {
    @NonNull
    public final EditText etPutAmount;

    @NonNull
    public final EditText etUnitPrice;

    @NonNull
    public final RelativeLayout layoutActions;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvPaidLabel;

    @NonNull
    public final TextView tvRepeatReceive;

    @NonNull
    public final TextView tvShenheCycle;

    @NonNull
    public final TextView tvSubmitCycle;

    @NonNull
    public final TextView tvTotalPrice;

    /** The picked closure date. */
    @NonNull
    public final TextView dateText;

    @Bindable
    protected TaskReleaseViewModel viewModel;

    /**
     * The views arrive already found by the subclass, in this parameter order; _localFieldCount
     * sizes the ViewDataBinding table of observed local fields.
     */
    protected ActivityTaskRelease2Binding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText etPutAmount, EditText etUnitPrice,
            RelativeLayout layoutActions, MyToolbar toolbar, TextView tvSubmit,
            TextView tvPaidLabel, TextView tvRepeatReceive, TextView tvShenheCycle,
            TextView tvSubmitCycle, TextView tvTotalPrice, TextView dateText) {
        // Must run first, so the base ViewDataBinding is ready before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPutAmount = etPutAmount;
        this.etUnitPrice = etUnitPrice;
        this.layoutActions = layoutActions;
        this.toolbar = toolbar;
        this.tvSubmit = tvSubmit;
        this.tvPaidLabel = tvPaidLabel;
        this.tvRepeatReceive = tvRepeatReceive;
        this.tvShenheCycle = tvShenheCycle;
        this.tvSubmitCycle = tvSubmitCycle;
        this.tvTotalPrice = tvTotalPrice;
        this.dateText = dateText;
    }
}
