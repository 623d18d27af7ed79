/*
 * Maps the login layout's views into the FormBinding fields and attaches five click commands from
 * a LoginViewModel to five text views. setViewModel and invalidateAll each set a dirty bit and ask
 * for a rebind. executeBindings later snapshots and clears the bits under the lock, reads the
 * commands and hands each to ViewAdapter.onClickCommand. The views are looked up once, in the
 * constructor, so every pass binds to the same view objects.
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
import com.cynolix.bang.viewmodel.LoginViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binds activity_login to a LoginViewModel: the send-code text (hintText), the login button
 * (submitText), the agreement link and the WeChat / Alipay buttons each get one command.
 * Nothing is observed.
 */
public class ActivityLoginBinding extends FormBinding {

    /**
     * Passed as null to mapBindings, so no slots are filled from included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are the clickable views found by tag, slots 6 to 11 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.login_title, 7);
        sViewsWithIds.put(R.id.login_phone, 8);
        sViewsWithIds.put(R.id.login_code, 9);
        sViewsWithIds.put(R.id.login_form, 10);
        sViewsWithIds.put(R.id.login_buttons, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 must exceed the highest index in sViewsWithIds, which is 11; the
        // filled array feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means no observable is ever registered, so onFieldChange has no
        // slot to serve; the views go to the base class in its parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[10]
            , (MyToolbar) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // These tags held the markers mapBindings used to find the views, and they are cleared
        // once mapping is done.
        this.mboundView0.setTag(null);
        this.hintText.setTag(null);
        this.submitText.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial dirty value with the invalidate bit alone and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone passes the 0x3 test in
                // executeBindings and rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still queued; the read is locked against
            // concurrent setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled, by way of setViewModel; any other id returns false and
        // changes nothing.
        if (2 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Stored before the bit is set, so a pass that starts after the lock is released reads the
        // new model. Example: dirty 0x0 becomes 0x1, which passes the 0x3 test in executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies change for id 2 so that listeners on this binding hear of the new model, then
        // requests the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observed, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter that runs during binding sets
        // fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every command comes from the same model even if setViewModel
        // runs during the pass.
        LoginViewModel viewModel = this.viewModel;
        BindingCommand viewModelWechatCommand = null;
        BindingCommand viewModelAlipayCommand = null;
        BindingCommand viewModelWxappCommand = null;
        BindingCommand viewModelSendCodeCommand = null;
        BindingCommand viewModelPhoneLoginCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every command stays null, and the views below receive null
                // commands.
                if (viewModel != null) {
                    // read viewModel.wechatCommand
                    viewModelWechatCommand = viewModel.wechatCommand;
                    // read viewModel.alipayCommand
                    viewModelAlipayCommand = viewModel.alipayCommand;
                    // read viewModel.wxappCommand
                    viewModelWxappCommand = viewModel.wxappCommand;
                    // read viewModel.sendCodeCommand
                    viewModelSendCodeCommand = viewModel.sendCodeCommand;
                    // read viewModel.phoneLoginCommand
                    viewModelPhoneLoginCommand = viewModel.phoneLoginCommand;
                }
        }
        // Uses the same 0x3 mask as the read above, so the commands are read and applied in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // The command names do not say what runs: wechatCommand sends the SMS code,
            // alipayCommand logs in by phone, wxappCommand opens the agreement,
            // phoneLoginCommand logs in with WeChat and sendCodeCommand with Alipay.
            ViewAdapter.onClickCommand(this.hintText, viewModelWechatCommand, false);
            ViewAdapter.onClickCommand(this.submitText, viewModelAlipayCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelWxappCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelPhoneLoginCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelSendCodeCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
