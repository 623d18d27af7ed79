/*
 * Connects a MsgCenterViewModel to the message-center screen: two row layouts get click commands,
 * and the RecyclerView gets an adapter built from the view model's items list and item binding.
 * The items list is the one observed value; its changes arrive through onFieldChange and
 * onItemsChanged, set bit 0x1 and trigger a pass. executeBindings then picks what to refresh from
 * the bits. A list change reattaches only the adapter, a new view model redoes the click commands
 * and the adapter, and full invalidation also sets a linear layout manager.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.viewmodel.ChatInfoViewModel;
import com.cynolix.bang.viewmodel.MsgCenterViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binds a MsgCenterViewModel to the message center: the system and admin rows open their lists,
 * and the chat list shows the view model's items. Dirty bits are 0x1 for the items, 0x2 for a new
 * view model and 0x4 for full invalidation.
 */
public class ActivityMsgCenterBinding extends ToolbarListBinding {

    /**
     * Left null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array; the highest slot, 8, has to fit inside the
        // array of nine.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.sys_msg_icon, 5);
        sViewsWithIds.put(R.id.admin_msg_icon, 6);
        sViewsWithIds.put(R.id.sys_msg_count, 7);
        sViewsWithIds.put(R.id.admin_msg_count, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public ActivityMsgCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0, the two rows at 1 and 2, the list at 3 by tag; the rest by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMsgCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which is the items list.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (MyToolbar) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // After mapping, the tags are cleared on the root, on the two row layouts and, through the
        // base field, on the RecyclerView.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first bind runs with bit 0x4 alone, and that bit reaches every branch of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7, 0x6 and 0x4 tests, so the commands, the layout manager
                // and the adapter are all redone.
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
        // Variable id 2 is the only one accepted, and here it goes to setItem; any other id
        // returns false.
        if (2 == variableId) {
            setItem((MsgCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MsgCenterViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 marks a new view model. It rebinds the commands and the adapter but does not
            // reset the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list that executeBindings registers; the unchecked cast
                // relies on that.
                return onItemsChanged((ObservableList<ChatInfoViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<ChatInfoViewModel> ItemItems, int fieldId) {
        // Only fieldId 0 marks the list dirty, and returning true tells the base class to schedule
        // a pass. Any other id returns false, and no bit is set.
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
        // Snapshot and clear happen under the lock, so a list change during this pass sets 0x1
        // again and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand itemSysMsgCommand = null;
        BindingCommand itemAdminMsgCommand = null;
        ObservableList<ChatInfoViewModel> itemItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<ChatInfoViewModel> itemItemBinding = null;
        MsgCenterViewModel item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null item leaves items and itemBinding null, and the adapter is then set with
                // those nulls.
                if (item != null) {
                    // read item.items
                    itemItems = item.items;
                    // read item.itemBinding
                    itemItemBinding = item.itemBinding;
                }
                // Registers the current list in observer slot 0 on every pass through this branch,
                // so a list that arrives with a new view model is the one watched.
                updateRegistration(0, itemItems);

            // Example: a list change alone gives dirty 0x1. Since 0x1 & 0x6 is 0, the commands are
            // not reread, and the click bindings below are skipped rather than cleared.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.sysMsgCommand
                    itemSysMsgCommand = item.sysMsgCommand;
                    // read item.adminMsgCommand
                    itemAdminMsgCommand = item.adminMsgCommand;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemSysMsgCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, itemAdminMsgCommand, false);
        }
        // Only full invalidation sets the layout manager, so it is applied once per invalidateAll
        // and not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so list changes reach the RecyclerView; the trailing
            // nulls pass no extra adapter settings.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemItemBinding, itemItems, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.items
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
