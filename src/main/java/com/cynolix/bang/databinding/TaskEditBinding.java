/*
 * Binds the task edit layout across seven view slots and wires the TaskReportViewModel's
 * deleteCommand to clicks on the title view. Five mapped views go to TaskEditBaseBinding, while
 * the root and title stay in this class. setTaskInfo marks a dirty bit and schedules a rebind, and
 * executeBindings applies the change after taking and clearing the flags under the lock.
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
import com.cynolix.bang.viewmodel.TaskReportViewModel;

public class TaskEditBinding extends TaskEditBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root and slot 1 is the title view; slots 2 to 6 come from these ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.confirm_text, 3);
        sViewsWithIds.put(R.id.cancel_text, 4);
        sViewsWithIds.put(R.id.et_reason, 5);
        sViewsWithIds.put(R.id.tagLayout, 6);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleView;

    public TaskEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Property id 2 matches the id setVariable routes here; a new model takes effect only on the
     * next executeBindings.
     */
    public void setTaskInfo(@Nullable TaskReportViewModel taskInfo) {
        this.taskInfo = taskInfo;
        synchronized (this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cynolix.bang.binding.command.BindingCommand taskInfoDeleteCommand = null;
        com.cynolix.bang.viewmodel.TaskReportViewModel taskInfo = this.taskInfo;

        // The mask matches both flags 2 from invalidateAll and 3 after setTaskInfo; a null
        // taskInfo leaves deleteCommand null, and that null is still passed to the title view.
        if ((dirtyFlags & 0x3L) != 0) {


            if (taskInfo != null) {
                // read taskInfo.deleteCommand
                taskInfoDeleteCommand = taskInfo.deleteCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleView, taskInfoDeleteCommand, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setTaskInfo((TaskReportViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * By slot: the EditText is et_reason (5), tagLayout is 6, toolbar is 2, confirmText is
     * confirm_text (3) and cancelText is cancel_text (4).
     */
    private TaskEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (com.cynolix.bang.widget.LineBreakLayout) bindings[6]
            , (com.cynolix.bang.widget.MyToolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        // Only the root and titleView have their tags cleared here; the five id-mapped views keep
        // theirs.
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, which attaches whatever taskInfo holds at that moment
        // (null until setTaskInfo) to the title's clicks.
        invalidateAll();
    }

}
