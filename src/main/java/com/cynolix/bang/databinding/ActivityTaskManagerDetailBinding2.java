/*
 * Concrete binding for the published-task detail layout: it resolves the root LinearLayout and, by
 * id, the toolbar, passes the toolbar to ActivityTaskManagerDetailBinding and accepts a
 * TaskManagerDetailViewModel. Setting the model marks bit 0x1 and schedules a pass, but
 * executeBindings only clears the flags, so no view changes through this binding.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynolix.bang.R;
import com.cynolix.bang.viewmodel.TaskManagerDetailViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Holds the published-task detail screen's toolbar for a TaskManagerDetailViewModel. The view
 * model has nothing to bind; the activity fills the toolbar itself.
 */
public class ActivityTaskManagerDetailBinding2 extends ActivityTaskManagerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar fills slot 1 and slot 0 holds the root, so mapBindings needs an array of
        // two.
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityTaskManagerDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityTaskManagerDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyToolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Even with nothing to bind, the constructor still queues a pass, which leaves the flags
        // at zero.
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
        // Id 2 takes a TaskManagerDetailViewModel; other ids return false.
        if (2 == variableId) {
            setViewModel((TaskManagerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TaskManagerDetailViewModel ViewModel) {
        // Nothing in this class reads the stored model; setting it only raises bit 0x1, notifies
        // id 2 and requests a rebind.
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
        // No snapshot is kept, because no bit selects any work; clearing under the lock is all
        // that turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
