/*
 * Wires click handling for a payment form bound to an AddPricePayViewModel; no text or other view
 * state is bound, only four click commands. Setting the model sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings then reads wechatPayCommand, alipayCommand, submitCommand and backCommand
 * from the model and attaches each through onClickCommand. The model's fields are read only when
 * it is set or on invalidateAll, so replacing a command inside the model later has no effect until
 * one of those happens.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.AddPricePayViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class ToolbarFormBindingImpl extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten views at binding slots 5 to 14 are found through these ids, while slots 0 to 4 are
        // found by their binding tags. These slot numbers must match the indices read in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.et_price, 8);
        sViewsWithIds.put(R.id.add_price_text_9, 9);
        sViewsWithIds.put(R.id.pay_text_1, 10);
        sViewsWithIds.put(R.id.pay_check_1, 11);
        sViewsWithIds.put(R.id.pay_text_2, 12);
        sViewsWithIds.put(R.id.pay_check_2, 13);
        sViewsWithIds.put(R.id.pay_check_3, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;

    public ToolbarFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the five tagged views and the ten id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ToolbarFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is registered. The arguments follow the
        // parameter order of the super constructor, not slot order.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[2]
            , (MyToolbar) bindings[5]
            , (TabLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            );
        // Only views that receive bindings have their tags cleared here; the id-mapped views are
        // left as they are.
        this.balanceLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, dropping any pending 0x1; both bits pass the 0x3 mask, so the
                // result is the same full pass.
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
        // Only variable id 2 is accepted; other ids return false and change nothing.
        if (2 == variableId) {
            setViewModel((AddPricePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddPricePayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The local dirty bit for the model is 0x1 even though the property id passed to
            // notifyPropertyChanged is 2; the two numberings are separate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPricePayViewModel viewModel = this.viewModel;
        BindingCommand viewModelWechatPayCommandOnCommand = null;
        BindingCommand viewModelSubmitCommandOnCommand = null;
        BindingCommand viewModelBackCommandOnCommand = null;
        BindingCommand viewModelAlipayCommandOnCommand = null;

        // With a null model, all four commands stay null and are still passed on, so each view
        // gets a null command.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.wechatPayCommand
                    viewModelWechatPayCommandOnCommand = viewModel.wechatPayCommand;
                    // read viewModel.submitCommand
                    viewModelSubmitCommandOnCommand = viewModel.submitCommand;
                    // read viewModel.backCommand
                    viewModelBackCommandOnCommand = viewModel.backCommand;
                    // read viewModel.alipayCommand
                    viewModelAlipayCommandOnCommand = viewModel.alipayCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // balanceLayout gets wechatPayCommand, the two unnamed layouts get alipayCommand and
            // submitCommand, and the title text gets backCommand.
            ViewAdapter.onClickCommand(this.balanceLayout, viewModelWechatPayCommandOnCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelAlipayCommandOnCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelSubmitCommandOnCommand, false);
            ViewAdapter.onClickCommand(this.title, viewModelBackCommandOnCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
