/*
 * Drives a withdraw channel row from its view model with a three-bit dirty mask. setViewModel sets
 * 0x2, invalidateAll sets 0x4, and a change in the watched iconField sets 0x1 through
 * onFieldChange. executeBindings splits the work. Bits under mask 0x6 rewrite the row's click
 * command, channel icon, account text and the bind button's text, visibility and command. Any of
 * the three bits re-registers iconField and writes its current drawable to the check icon, so a
 * change to iconField alone touches only the check icon.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.entity.WithdrawEntity;
import com.cynolix.bang.viewmodel.CashChannelViewModel;

/**
 * Binds one withdraw channel row to a CashChannelViewModel: a tap on the row selects the channel,
 * the bind button opens the binding screen, and the check icon follows iconField.
 */
public class ItemWithdrawBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All five views are found by tag, in slots 0 to 4.
        sViewsWithIds = null;
    }
    @NonNull
    public final ImageView channelIcon;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final TextView bindButton;

    @NonNull
    public final ImageView checkIcon;

    @Bindable
    protected CashChannelViewModel viewModel;

    // views
    @NonNull
    private final LinearLayout itemLayout;

    public ItemWithdrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: iconField at local field id 0.
        super(bindingComponent, root, 1);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.channelIcon = (ImageView) bindings[1];
        this.channelIcon.setTag(null);
        this.accountText = (TextView) bindings[2];
        this.accountText.setTag(null);
        this.bindButton = (TextView) bindings[3];
        this.bindButton.setTag(null);
        this.checkIcon = (ImageView) bindings[4];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 0x4 and the first
        // pass binds every view.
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
            // Any bit, including 0x1 from iconField, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((CashChannelViewModel) variable);
        }
        else {
            // Only id 1 is handled; other ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CashChannelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone triggers both blocks in executeBindings, since it lies inside both 0x6
            // and 0x7.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 1 and schedules a rebind instead of binding now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the iconField slot that executeBindings hands to
            // updateRegistration.
            case 0 :
                return onChangeViewModelIconField((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconField(ObservableField<Drawable> ViewModelIconField, int fieldId) {
        // Field id 0 means the whole observable changed, which is what ObservableField.set
        // reports. Returning true lets the base class request the rebind. Other ids return false,
        // so no rebind is asked for.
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
            // Copying and zeroing under the lock means an iconField change during this pass sets
            // 0x1 again and gets a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CashChannelViewModel viewModel = this.viewModel;
        ObservableField<Drawable> viewModelIconField = null;
        Drawable viewModelIconFieldGet = null;
        Drawable viewModelIcon = null;
        WithdrawEntity.DataBean.CashChannelBean viewModelChannel = null;
        String viewModelChannelAccount = null;
        String viewModelButtonText = null;
        // Starts at 0, which equals View.VISIBLE, so with a null view model the bind button stays
        // shown.
        int viewModelVisibility = 0;
        BindingCommand viewModelBindCommand = null;
        BindingCommand viewModelSelectCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Example: flags 0x1 from an iconField change give 0x1 & 0x6 = 0, so this block is
                // skipped. Flags 0x2 or 0x4 give a nonzero result, so it runs.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.icon
                            viewModelIcon = viewModel.icon;
                            // read viewModel.channel
                            viewModelChannel = viewModel.channel;
                            // read viewModel.buttonText
                            viewModelButtonText = viewModel.buttonText;
                            // read viewModel.visibility
                            viewModelVisibility = viewModel.visibility;
                            // read viewModel.bindCommand
                            viewModelBindCommand = viewModel.bindCommand;
                            // read viewModel.selectCommand
                            viewModelSelectCommand = viewModel.selectCommand;
                        }
                        if (viewModelChannel != null) {
                            // read viewModel.channel.account
                            viewModelChannelAccount = viewModelChannel.getAccount();
                        }
                }

                // iconField is read again on each pass, so updateRegistration below always sees
                // the view model's current field object.
                if (viewModel != null) {
                    // read viewModel.iconField
                    viewModelIconField = viewModel.iconField;
                }
                // Moves the listener for local field 0 onto this field, or drops it when the field
                // is null. This listener is what lets later set calls reach onFieldChange.
                updateRegistration(0, viewModelIconField);

                if (viewModelIconField != null) {
                    // read viewModel.iconField.get()
                    viewModelIconFieldGet = viewModelIconField.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The select command goes on the whole row and the bind command on the button alone.
            ViewAdapter.onClickCommand(this.itemLayout, viewModelSelectCommand, false);
            this.channelIcon.setImageDrawable(viewModelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, viewModelChannelAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bindButton, viewModelButtonText);
            this.bindButton.setVisibility(viewModelVisibility);
            ViewAdapter.onClickCommand(this.bindButton, viewModelBindCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null field leaves the check icon's drawable null.
            this.checkIcon.setImageDrawable(viewModelIconFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
