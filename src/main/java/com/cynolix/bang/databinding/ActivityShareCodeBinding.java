/*
 * Attaches three click commands from a ShareCodeViewModel to the three tagged TextViews of the
 * share-code screen. The constructor resolves six views, hands the QR image and toolbar to
 * ShareCodeBinding and queues a first pass. setViewModel marks bit 0x1 and schedules
 * executeBindings, which reads firstCommand, secondCommand and thirdCommand and binds them to
 * slots 1, 2 and 3 in that order.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.ShareCodeViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binds activity_share_code to a ShareCodeViewModel: the three share buttons run firstCommand
 * (WeChat friend), secondCommand (Moments) and thirdCommand (QQ). Nothing is observed.
 */
public class ActivityShareCodeBinding extends ShareCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are found by tag, slots 4 and 5 by id.
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the QR image are only passed to the base class; no expression targets
        // them.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.share_code_qr, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivityShareCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three share buttons at 1 to 3 by tag, and the two views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShareCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView in slot 5 comes before the toolbar in slot 4, matching ShareCodeBinding's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (MyToolbar) bindings[4]
            );
        // Tags are cleared on the root and all three buttons, the four views found by tag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queuing the first pass here means the handlers attach in a later executeBindings, not in
        // the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting is enough: 0x2 meets every 0x3 test below.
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
        // An unknown id just yields false; a wrong type under id 2 fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((ShareCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShareCodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x1 marks the model itself and is the only bit setViewModel raises.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were declared, so there is never a field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock keeps a concurrent setViewModel from being
            // swallowed by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareCodeViewModel viewModel = this.viewModel;
        BindingCommand viewModelFirstCommand = null;
        BindingCommand viewModelSecondCommand = null;
        BindingCommand viewModelThirdCommand = null;

        // With a null model, the three commands stay null and are still passed to the click
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstCommand
                    viewModelFirstCommand = viewModel.firstCommand;
                    // read viewModel.secondCommand
                    viewModelSecondCommand = viewModel.secondCommand;
                    // read viewModel.thirdCommand
                    viewModelThirdCommand = viewModel.thirdCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot 1 gets firstCommand, slot 2 secondCommand and slot 3 thirdCommand, so moving a
            // button's binding tag in the layout moves its action with it.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelFirstCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelSecondCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelThirdCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
