/*
 * Binds a WithdrawViewModel to a withdrawal form. The form has an amount field with a text-change
 * listener, two clickable text views wired to commands, and a RecyclerView of cash channels. The
 * channel list is observed as local field 0. Its changes, a new model and invalidateAll each set a
 * bit in dirtyFlags, and executeBindings reapplies only the groups those bits select.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.viewmodel.CashChannelViewModel;
import com.cynolix.bang.viewmodel.WithdrawViewModel;

public class EditFormBinding extends EditBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 5 to 7 are reached by id only. Slots 1 to 4 hold bound views whose tags the
        // constructor clears.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.withdraw_text_6, 6);
        viewIds.put(R.id.withdraw_text_7, 7);
    }

    /**
     * Bits: 0x1 channel list changed, 0x2 view model replaced, 0x4 full invalidate.
     */
    private long dirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView submitView;
    public EditFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the observed channel list. Slot 4 is not passed up; it
        // is kept here as submitView.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (com.cynolix.bang.widget.MyToolbar) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.dirtyFlags = -1L;
        this.amountEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitView = (TextView) bindings[4];
        this.submitView.setTag(null);
        this.recyclerView.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7, 0x6 and 0x4 tests, so a full invalidate can overwrite
                // any pending bits.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 maps to the model; any other id returns false.
        if (2 == variableId) {
            setViewModel((WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WithdrawViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rebinds the listeners and the adapter but leaves the layout manager in
            // place.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((ObservableList<CashChannelViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<CashChannelViewModel> ViewModelCashChannelItems, int fieldId) {
        // Only fieldId 0 flags the list; other ids return false and leave the bits untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableList<CashChannelViewModel> viewModelCashChannelItems = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelWithdrawAllCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<CashChannelViewModel> viewModelCashChannelItemsBinding = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelWithdrawCommand = null;
        com.cynolix.bang.viewmodel.WithdrawViewModel viewModel = this.viewModel;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelAmountChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // If the model is null, every local stays null, so the text watcher, both click
                // commands and the adapter are all set with null values.
                if (viewModel != null) {
                    // read ViewModel.channelItems
                    viewModelCashChannelItems = viewModel.channelItems;
                    // read ViewModel.withdrawAllCommand
                    viewModelWithdrawAllCommand = viewModel.withdrawAllCommand;
                    // read ViewModel.channelItemBinding
                    viewModelCashChannelItemsBinding = viewModel.channelItemBinding;
                    // read ViewModel.withdrawCommand
                    viewModelWithdrawCommand = viewModel.withdrawCommand;
                    // read ViewModel.amountChangedListener
                    viewModelAmountChanged = viewModel.amountChangedListener;
                }


                // Runs for any pending bit, so the registration follows whichever list the current
                // model holds, including null.
                updateRegistration(0, viewModelCashChannelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // 0x6 covers a model swap or a full invalidate but not 0x1. A list change alone leaves
            // the watcher and both click commands as they were. Only the on-text-changed slot of
            // the watcher gets a listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, viewModelAmountChanged, null, null);
            // The submit view runs the withdraw-all command, and the confirm view below runs the
            // withdraw command.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.submitView, viewModelWithdrawAllCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confirmView, viewModelWithdrawCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on the full-invalidate bit.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reapplied for any bit. For example, a channel-list change (0x1) skips the listener
            // block above but still hands the current list to the adapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelCashChannelItemsBinding, viewModelCashChannelItems,
                null,
                null,
                null);
        }
    }
}
