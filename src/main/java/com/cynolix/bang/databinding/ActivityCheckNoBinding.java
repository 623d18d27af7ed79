/*
 * Wires a CheckNoViewModel's five commands into five clickable views through a dirty-bit pass:
 * setViewModel and invalidateAll raise a bit and request a rebind, and executeBindings snapshots
 * the view model, reads the commands and attaches each as a click handler. The six tag-found views
 * are held in this class's own final fields, while the toolbar, option icons and labels, edit text
 * and line-break layout go to the superclass.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.CheckNoViewModel;
import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binds a CheckNoViewModel: the three reason rows run cameraCommand, resetCommand and pickCommand
 * (each selects its reason), the submit button submitCommand and the cancel button deleteCommand.
 * Bit 0x1 means a new view model and 0x2 a full rebind.
 */
public class ActivityCheckNoBinding extends CheckNoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_option_one, 7);
        sViewsWithIds.put(R.id.tv_option_one, 8);
        sViewsWithIds.put(R.id.iv_option_two, 9);
        sViewsWithIds.put(R.id.tv_option_two, 10);
        sViewsWithIds.put(R.id.iv_option_three, 11);
        sViewsWithIds.put(R.id.tv_option_three, 12);
        sViewsWithIds.put(R.id.editText, 13);
        sViewsWithIds.put(R.id.lineBreakLayout, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout firstOptionLayout;
    @NonNull
    private final LinearLayout secondOptionLayout;
    @NonNull
    private final LinearLayout thirdOptionLayout;
    @NonNull
    private final TextView submitText;
    @NonNull
    private final TextView cancelText;

    public ActivityCheckNoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 5 by tag (root, three reason rows, submit, cancel), 6 to 14 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCheckNoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nine id-found views at slots 6 to 14 go to the superclass in slot order.
        super(bindingComponent, root, 0
            , (MyToolbar) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (EditText) bindings[13]
            , (LineBreakLayout) bindings[14]
            );
        // Slots 0 to 5 are cast and stored here, and each tag is cleared once its view is held in
        // a field.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstOptionLayout = (LinearLayout) bindings[1];
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout = (LinearLayout) bindings[2];
        this.secondOptionLayout.setTag(null);
        this.thirdOptionLayout = (LinearLayout) bindings[3];
        this.thirdOptionLayout.setTag(null);
        this.submitText = (TextView) bindings[4];
        this.submitText.setTag(null);
        this.cancelText = (TextView) bindings[5];
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so a new binding has only bit 0x2 pending
                // and its first pass binds every click handler.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit waits for executeBindings, for example right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id is refused with false and the view model is
        // left as is.
        if (2 == variableId) {
            setViewModel((CheckNoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CheckNoViewModel ViewModel) {
        this.viewModel = ViewModel;
        // ORing keeps a full-rebind bit already pending; the view model field is assigned before
        // the lock is taken.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells callbacks registered on this binding that variable 2
        // changed, and requestRebind schedules the pass that applies it.
        notifyPropertyChanged(2);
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
            // Reading and clearing the bits in one locked step means a setViewModel that lands
            // during the pass raises 0x1 again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelCameraCommand = null;
        BindingCommand viewModelResetCommand = null;
        BindingCommand viewModelPickCommand = null;
        BindingCommand viewModelSubmitCommand = null;
        BindingCommand viewModelDeleteCommand = null;
        // Taken once as a local so every command in this pass comes from the same view model.
        CheckNoViewModel viewModel = this.viewModel;

        // After setViewModel the bits are 0x1 and 0x1 & 0x3 is 1, so all five commands are read
        // afresh; a null view model leaves all five null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cameraCommand
                    viewModelCameraCommand = viewModel.cameraCommand;
                    // read viewModel.resetCommand
                    viewModelResetCommand = viewModel.resetCommand;
                    // read viewModel.pickCommand
                    viewModelPickCommand = viewModel.pickCommand;
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                    // read viewModel.deleteCommand
                    viewModelDeleteCommand = viewModel.deleteCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every clickable view is rebound in the same pass, each with the command read above,
            // null included.
            ViewAdapter.onClickCommand(this.firstOptionLayout, viewModelCameraCommand, false);
            ViewAdapter.onClickCommand(this.secondOptionLayout, viewModelResetCommand, false);
            ViewAdapter.onClickCommand(this.thirdOptionLayout, viewModelPickCommand, false);
            ViewAdapter.onClickCommand(this.submitText, viewModelSubmitCommand, false);
            ViewAdapter.onClickCommand(this.cancelText, viewModelDeleteCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
