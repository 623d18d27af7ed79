/*
 * Binds one release-balance record row to a RechargeRecordItemViewModel. setViewModel marks bit
 * 0x1 and requests a rebind; executeBindings then puts the view model's click command on the row
 * and copies data's title, date and money into the three texts. No observed fields are registered,
 * so edits inside data show only after the view model is set again or the binding is invalidated.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cynolix.bang.viewmodel.RechargeRecordItemViewModel;

/**
 * Binds one release-balance record row: a click command on the row, and title, date and money
 * texts from viewModel.data.
 */
public class ItemRechargeRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Bindable
    protected RechargeRecordItemViewModel viewModel;

    // views
    @NonNull
    private final android.widget.RelativeLayout itemLayout;
    @NonNull
    private final android.widget.TextView moneyText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView dateText;

    public ItemRechargeRecordBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 views come back as the row layout at 0, money at 1, title at 2 and date at 3, the
        // order the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRechargeRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots means nothing inside the view model is watched for changes.
        super(bindingComponent, root, 0);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[3];
        this.dateText.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[1];
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; executeBindings masks with 0x3, so it causes the same
                // full rebind as a new view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 (item in BR, a list row's item) is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((RechargeRecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RechargeRecordItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is empty because no fields are registered; every call returns false and marks
        // nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setViewModel that arrives
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolix.bang.viewmodel.RechargeRecordItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelDataCreatedAt = null;
        com.cynolix.bang.entity.RechargeRecordEntity.DataBean viewModelData = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelClickCommand = null;
        java.lang.String viewModelDataTitle = null;
        java.lang.String viewModelDataMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }


                // A null view model or null data leaves all three strings null, so the texts are
                // cleared rather than keeping the previous item's values.
                if (viewModelData != null) {
                    // read viewModel.data.createdAt
                    viewModelDataCreatedAt = viewModelData.getCreated_at();
                    // read viewModel.data.title
                    viewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.data.money
                    viewModelDataMoney = viewModelData.getMoney();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both dirty bits lead here, so the click command and all three texts are rebound
            // together; no single field is updated on its own.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemLayout, viewModelClickCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDataCreatedAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, viewModelDataMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
