/*
 * Wires a ChatViewModel's commands into the chat layout lazily: setViewModel and invalidateAll
 * only store state, raise a dirty bit and request a rebind, and executeBindings later snapshots
 * the view model, reads its three commands and attaches them. The superclass owns the view fields
 * and the viewModel field; this class holds the slot table, the bits and the binding pass.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout.ViewAdapter;
import com.cynolix.bang.viewmodel.ChatViewModel;
import com.cynolix.bang.widget.MyToolbar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds a ChatViewModel to the chat screen: pull and load-more on the refresh layout, and the send
 * button to sendCommand. The list adapter is set by the view model itself. Bit 0x1 means a new
 * view model and 0x2 a full rebind.
 */
public class ActivityChatBinding extends SearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.chat_tip_text, 6);
    }

    public ActivityChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, refresh layout at 1, send button at 2 by tag; the rest by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, is handed on as rootLayout, and the tagged send text view at
        // slot 2 becomes firstText.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (RelativeLayout) bindings[0]
            , (MyToolbar) bindings[3]
            , (RecyclerView) bindings[4]
            , (TwinklingRefreshLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Clears the tags mapBindings found these three views by, once the superclass holds them.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        // Ends construction with only bit 0x2 set, so the first pass attaches all three handlers
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only variable id 2; any other id returns false without touching the view model.
        if (2 == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is ORed in under the lock, so a full-rebind bit raised by invalidateAll at
            // the same time survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field id is handled, so changes inside the view model never raise a bit; only
        // setViewModel or invalidateAll triggers a pass.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a bit raised during the pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand viewModelLoadMoreCommand = null;
        BindingCommand viewModelSendCommand = null;
        // Read once into a local, so all three commands come from the same instance even if
        // setViewModel runs meanwhile.
        ChatViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all three commands stay null, and null is what gets
                // attached.
                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    // read viewModel.sendCommand
                    viewModelSendCommand = viewModel.sendCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstText, viewModelSendCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
