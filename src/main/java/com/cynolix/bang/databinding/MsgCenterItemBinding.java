/*
 * Binds one message-center row. From a ChatInfoViewModel it takes a click command for the whole
 * row and, from the nested message, the avatar URL, name, content and update time. setItem raises
 * bit 0x1 and invalidateAll bit 0x2; executeBindings treats either the same way and rewrites all
 * five views. Nothing is observed, so edits to the message only appear after setItem or
 * invalidateAll.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MsgCenterItemBinding extends CircleAvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No includes and no id-only views, so all five slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView timeText;

    // monitor flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mapBindings returns five slots: 0 is the row layout, 1 the avatar handed to the superclass,
     * and 2 to 4 the three text views.
     */
    public MsgCenterItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MsgCenterItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable-field count 0; the avatar is held by CircleAvatarBinding, and the other four
        // views are kept here.
        super(bindingComponent, root, 0
            , (com.cynolix.bang.widget.CircleImageView) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2; a pending 0x1 is not lost because both bits lead
                // to the same full rebind.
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
        // Variable id 1 goes to setItem; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setItem((com.cynolix.bang.viewmodel.ChatInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the item field inherited from CircleAvatarBinding, sets bit 0x1, notifies property 1
     * and schedules a rebind.
     */
    public void setItem(@Nullable com.cynolix.bang.viewmodel.ChatInfoViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared atomically, so a concurrent setItem schedules another pass
        // rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMessageUpdated_at = null;
        com.cynolix.bang.binding.command.BindingCommand itemChatCommand = null;
        java.lang.String itemMessageName = null;
        java.lang.String itemMessageContent = null;
        java.lang.String itemMessageFace = null;
        com.cynolix.bang.viewmodel.ChatInfoViewModel item = this.item;
        com.cynolix.bang.entity.MsgCenterEntity.DataBean.ListBean itemMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null message leaves every value null, which clears the texts
                // and passes a null face string to setImageUri.
                if (item != null) {
                    // read item.chatCommand
                    itemChatCommand = item.chatCommand;
                    // read item.message
                    itemMessage = item.message;
                }


                // Second guard for an item that exists but whose message is null.
                if (itemMessage != null) {
                    // read item.message.updated_at
                    itemMessageUpdated_at = itemMessage.getUpdated_at();
                    // read item.message.name
                    itemMessageName = itemMessage.getName();
                    // read item.message.content
                    itemMessageContent = itemMessage.getContent();
                    // read item.message.face
                    itemMessageFace = itemMessage.getFace();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar goes through the app's image adapter with the face string and a 0
            // argument; the whole row's click uses the item's chat command.
            com.cynolix.bang.binding.viewadapter.image.ViewAdapter.setImageUri(this.avatarImage, itemMessageFace, 0);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, itemChatCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemMessageName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemMessageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemMessageUpdated_at);
        }
    }

}
