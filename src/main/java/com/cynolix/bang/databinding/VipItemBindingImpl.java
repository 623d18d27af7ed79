/*
 * Fills a VIP type row from a VipTypeItemViewModel: root background color, type name, price,
 * original price with a paint flag, a give text and a click command. Bit 0x1 comes from the
 * observed textColor field, 0x2 from setViewModel and 0x4 from invalidateAll. executeBindings
 * re-registers textColor on each pass and reloads the color when any bit is set. It reloads the
 * texts and the click command only for 0x2 or 0x4.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class VipItemBindingImpl extends VipItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id map, so mapBindings fills all five slots without id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public VipItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VipItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow field order: firstText is slot 1, fourthText slot 2, secondText
        // slot 3 and thirdText slot 4. Local field count 1 reserves observable slot 0 for
        // textColor.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.firstText.setTag(null);
        this.fourthText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // The first pass uses bit 0x4, which passes both the 0x7 and the 0x6 tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 1 is handled.
        if (1 == variableId) {
            setViewModel((com.cynolix.bang.viewmodel.VipTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cynolix.bang.viewmodel.VipTypeItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model; notifyPropertyChanged(1) then tells listeners before the
            // pass is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(android.databinding.ObservableField<java.lang.Integer> item_textColor, int fieldId) {
        // Field id 0 is what an ObservableField reports on set(); returning true asks the base
        // class to schedule a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTextColor3 = null;
        com.cynolix.bang.viewmodel.VipTypeItemViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.Integer> item_textColor = null;
        int viewModelGravity = 0;
        java.lang.String viewModelOriginalPriceText = null;
        java.lang.String viewModelSecondTextGetters = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelClickCommand = null;
        java.lang.String viewModelFourthTextGetters = null;
        java.lang.String viewModelFirstString = null;

        // For example, if textColor changes alone the flags are 0x1. This block runs because 0x1 &
        // 0x7 is nonzero, and the text block below is skipped because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textColor
                    item_textColor = viewModel.textColor;
                }

                // This runs even with a null field, which removes the previous registration, so
                // the old model's color no longer triggers passes.
                updateRegistration(0, item_textColor);

                if (item_textColor != null) {
                    // read viewModel.textColor.get()
                    viewModelTextColor3 = item_textColor.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                com.cynolix.bang.entity.VIPOpenEntity.DataBean.VIPTypeBean vipType = null;

                // A null model leaves every string and the click command null and gravity 0, and
                // all of them are still applied below.
                if (viewModel != null) {
                    // read viewModel.gravity
                    viewModelGravity = viewModel.gravity;
                    // read viewModel.originalPriceText
                    viewModelOriginalPriceText = viewModel.originalPriceText;
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                    // read viewModel.priceText
                    viewModelSecondTextGetters = viewModel.priceText;
                    // read viewModel.giveText
                    viewModelFourthTextGetters = viewModel.giveText;
                    // read viewModel.vipType
                    vipType = viewModel.vipType;
                }

                // The name comes from the nested vipType bean; a null bean leaves firstText with
                // null text.
                if (vipType != null) {
                    // read viewModel.vipType.name
                    viewModelFirstString = vipType.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null color becomes 0 before conversion to a ColorDrawable, which avoids an
            // unboxing NullPointerException.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(viewModelTextColor3 == null ? 0 : viewModelTextColor3));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelClickCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelFirstString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, viewModelFourthTextGetters);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelSecondTextGetters);
            // thirdText gets its paint flag from gravity before its original price text is set.
            com.cynolix.bang.binding.viewadapter.textview.ViewAdapter.setPaintFlag(this.thirdText, viewModelGravity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelOriginalPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
