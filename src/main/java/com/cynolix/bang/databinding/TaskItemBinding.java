/*
 * Binds a TaskTypeViewModel to a row layout. The avatar image, title and description come from the
 * model's task-type data bean, and a click on the row root runs the model's release command.
 * Nothing inside the model is observed, so the views update only when setItem or invalidateAll is
 * called; each sets a bit and requests a rebind.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.TaskTypeViewModel;

public class TaskItemBinding extends AvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, the four views are all taken from their binding tags, at slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Bits: 0x1 item replaced, 0x2 full invalidate.
     */
    private long dirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView describeView;
    public TaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private TaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: there are no observables to register, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.cynolix.bang.widget.CircleImageView) bindings[1]
            );
        // Nonzero until invalidateAll below sets 0x2 for the first full pass.
        this.dirtyFlags = -1L;
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.describeView = (TextView) bindings[3];
        this.describeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // This binding takes variable id 1, not 2 as the other bindings here do; any other id
        // returns false.
        if (1 == variableId) {
            setItem((TaskTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TaskTypeViewModel Item) {
        // Bit 0x1 passes the 0x3 mask, so replacing the item refreshes the image, the click
        // command and both texts.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cynolix.bang.entity.TaskTypeEntity.DataBean itemData = null;
        java.lang.String describe = null;
        com.cynolix.bang.viewmodel.TaskTypeViewModel item = this.item;
        java.lang.String itemDataImage = null;
        java.lang.String itemDataTitle = null;
        com.cynolix.bang.binding.command.BindingCommand buttonCommand = null;

        // The reads and the view updates share the 0x3 mask, so either bit refreshes everything.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves itemData and the command null. The null check below then keeps
            // the image and both texts null, and those nulls are what the adapters receive.
            if (item != null) {
                // read item.taskType
                itemData = item.taskType;
                // read item.releaseCommand
                buttonCommand = item.releaseCommand;
            }


            if (itemData != null) {
                // read item.data.describe
                describe = itemData.getDescribe();
                // read item.data.title
                itemDataTitle = itemData.getTitle();
                // read item.data.image
                itemDataImage = itemData.getImage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynolix.bang.binding.viewadapter.image.ViewAdapter.setImageUri(this.avatar, itemDataImage, 0);
            // The click command goes on the root layout, so the whole row responds, not only the
            // avatar.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, buttonCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemDataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.describeView, describe);
        }
    }
}
