/*
 * Connects a BindPhoneViewModel, held in the formState field, to its layout: executeBindings reads
 * sendCodeCommand and bindPhoneCommand from it and attaches them to the two tag-found text views.
 * setFormState and invalidateAll raise a dirty bit and request a rebind; executeBindings clears
 * the bits and rebinds both views whenever either bit was set.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.BindPhoneViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binds activity_bind_phone to a BindPhoneViewModel (the formState variable): subtitleView sends
 * the code, footerView binds the phone. Nothing is observed.
 */
public class ActivityBindPhoneBinding extends EditFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found by tag, slots 3 to 6 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.bind_phone_title, 4);
        sViewsWithIds.put(R.id.bind_phone_phone, 5);
        sViewsWithIds.put(R.id.bind_phone_code, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBindPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 7 covers the root at index 0 as well as the six views placed by tag and
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the title, phone and code views, the toolbar, and the two tagged
        // text views it exposes as subtitleView and footerView.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (MyToolbar) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // subtitleView and footerView are stored by the superclass constructor, so their tags are
        // cleared here, after it returns.
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 bit is folded into the full rebind, which
                // reads the same commands.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the constructor leaves
            // the bits at 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setFormState((BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormState(@Nullable BindPhoneViewModel FormState) {
        // The field is written before the lock is taken; only the bit update is synchronized.
        this.formState = FormState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setFormState during the
            // pass sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindPhoneViewModel formState = this.formState;
        BindingCommand formStateSendCodeCommand = null;
        BindingCommand formStateBindPhoneCommand = null;

        // After invalidateAll the bits are 0x2 and 0x2 & 0x3 is 2, so both commands are read; with
        // no formState both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (formState != null) {
                    // read formState.sendCodeCommand
                    formStateSendCodeCommand = formState.sendCodeCommand;
                    // read formState.bindPhoneCommand
                    formStateBindPhoneCommand = formState.bindPhoneCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.subtitleView, formStateSendCodeCommand, false);
            ViewAdapter.onClickCommand(this.footerView, formStateBindPhoneCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formState
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
