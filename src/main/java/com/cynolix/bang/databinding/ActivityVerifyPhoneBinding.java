/*
 * Connects a VerifyPhoneViewModel's two BindingCommands to click handlers on two text views. A
 * public constructor has mapBindings find six views. A private constructor hands some of them to
 * PasswordBinding, keeps the root and one button, then schedules a first bind. setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits under the lock and re-applies both click commands whenever either bit is set. Bit 0x1
 * marks a new view model and 0x2 a full rebind.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.VerifyPhoneViewModel;
import com.cynolix.bang.widget.MyToolbar;
import com.cynolix.bang.widget.SecurityPasswordEditText;

/**
 * Binds activity_verify_phone to a VerifyPhoneViewModel: secondaryText (the countdown / resend
 * text) runs resendCommand, which sends the code again, and the confirm button runs
 * submitCommand, which submits it. Nothing is observed.
 */
public class ActivityVerifyPhoneBinding extends PasswordBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found by tag, slots 3 to 5 by id.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor; a mismatch
        // gives a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.verify_code_input, 4);
        sViewsWithIds.put(R.id.verify_phone_tip, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ActivityVerifyPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a six-element array, with slot 0 the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed; the arguments follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (SecurityPasswordEditText) bindings[4]
            , (MyToolbar) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags were only needed to find the views; clearing them keeps them from
        // lingering on the views.
        this.mboundView0.setTag(null);
        this.secondaryText.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view, so the data binding library can look it up from that
        // view.
        setRootTag(root);
        // Without this call nothing would bind until a view model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 falls inside the 0x3 mask, so the next pass
                // rebinds both commands.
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
        // 2 is the id this binding uses for viewModel, the same one passed to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((VerifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then binds both click handlers to null commands.
     */
    public void setViewModel(@Nullable VerifyPhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        // Copying and clearing under the lock means a change that arrives while binding runs sets
        // fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyPhoneViewModel viewModel = this.viewModel;
        BindingCommand viewModelResendCommand = null;
        BindingCommand viewModelSubmitCommand = null;

        // Both bits trigger the same reads, so a new view model and a full rebind behave the same
        // here.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resendCommand
                    viewModelResendCommand = viewModel.resendCommand;
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both handlers are re-applied together; neither command is ever bound alone.
            ViewAdapter.onClickCommand(this.secondaryText, viewModelResendCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelSubmitCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
