/*
 * Attaches a PaySuccessViewModel's backCommand as the click command of titleText and hands the
 * toolbar and both text views to ToolbarTitlesBinding. A dirty bit is set by setViewModel or
 * invalidateAll. executeBindings clears the bits under the lock and reattaches the command.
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
import com.cynolix.bang.viewmodel.PaySuccessViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binds a PaySuccessViewModel's backCommand to the button text. Nothing is observed, so only
 * setViewModel or invalidateAll trigger a rebind.
 */
public class ActivityPaySuccessBinding extends ToolbarTitlesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 are found by id; slots 0 and 1 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.pay_success_text, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPaySuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover 0 to 3, and slot 3 is the highest index mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPaySuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields; the toolbar and both text views go to the base class in
        // its parameter order.
        super(bindingComponent, root, 0
            , (MyToolbar) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleText is the only bound child, so its tag is the only one cleared apart from the
        // root's.
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind with bit 0x2 alone.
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
        // Only id 2 is taken, and the cast throws for any object that is not a
        // PaySuccessViewModel.
        if (2 == variableId) {
            setViewModel((PaySuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PaySuccessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a waiting invalidate bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, there is nothing here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and then cleared inside the same lock, so a bit set during the pass
        // waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaySuccessViewModel viewModel = this.viewModel;
        BindingCommand viewModelBackCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves backCommand null, and that null is still passed to the
                // view.
                if (viewModel != null) {
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
        }
        // Example: invalidateAll gives 0x2, and 0x2 & 0x3 is 2, so the command is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.titleText, viewModelBackCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
