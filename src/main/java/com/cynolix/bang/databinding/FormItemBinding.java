/*
 * Binds a TaskStepEditorViewModel to a form row made of a label, an editable text, three icons and
 * a title from the base class. State flows through a dirty-bit mask: setters and observable
 * callbacks set bits, requestRebind schedules a pass, and executeBindings snapshots and clears the
 * mask, reads only the model fields those bits cover and pushes them into the views. The model's
 * describe field is the only observed value, held in slot 0, so its changes refresh just the input
 * text. The constructor must resolve all seven views before invalidateAll runs the first full
 * pass.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FormItemBinding extends ItemTextBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.widget.EditText inputText;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.ImageView rightIcon;
    @NonNull
    private final android.widget.ImageView moreIcon;
    /**
     * Bit 0x1 means describe changed, 0x2 means a new view model was set, and 0x4 means a full
     * invalidation. It starts as -1L, with every bit set, until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    /**
     * Stores the model in the inherited itemInfo field and marks bit 0x2. It then notifies
     * property id 1, which is the id setVariable accepts, and schedules a rebind; the views change
     * only on the next executeBindings.
     */
    public void setViewModel(@Nullable com.cynolix.bang.viewmodel.TaskStepEditorViewModel ViewModel) {
        this.itemInfo = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public FormItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 7 entries, one per tagged view. Both lookup tables are null
        // because no view is found by id or through an include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1 reserves the single observable slot used for describe; bindings[1] becomes
        // the base class's textView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        this.inputText = (android.widget.EditText) bindings[3];
        this.inputText.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[4];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[5];
        this.rightIcon.setTag(null);
        this.moreIcon = (android.widget.ImageView) bindings[6];
        this.moreIcon.setTag(null);
        this.textView.setTag(null);
        // Links the root to this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing; 0x4 falls inside both the 0x7 and 0x6 masks, so the
                // next pass rereads and reapplies everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1L before the constructor
            // finishes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected and returns false, leaving the model untouched.
        if (1 == variableId) {
            setViewModel((com.cynolix.bang.viewmodel.TaskStepEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the describe field registered in executeBindings; changes from any other slot
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescribe((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescribe(android.databinding.ObservableField<java.lang.String> ViewModelDescribe, int fieldId) {
        // Only fieldId 0 marks describe dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Changes that arrive while binding runs
        // set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelHint = null;
        com.cynolix.bang.viewmodel.TaskStepEditorViewModel viewModel = itemInfo;
        int viewModelAddVisibility = 0;
        java.lang.String viewModelDescribeGet = null;
        java.lang.String viewModelImageUrl = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelClearCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescribe = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelPreviewCommand = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelTextWatcher = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelDeleteCommand = null;
        int viewModelImageColumns = 0;
        int viewModelImageVisibility = 0;
        com.cynolix.bang.binding.command.BindingCommand viewModelAddCommand = null;
        java.lang.String viewModelTitle = null;

        // With a null model and flags 0x2, every string and command stays null and every int stays
        // 0. Those values are still written to the views in the block below.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.previewCommand
                    viewModelPreviewCommand = viewModel.previewCommand;
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.textWatcher;
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                    // read viewModel.imageColumns
                    viewModelImageColumns = viewModel.imageColumns;
                    // read viewModel.addVisibility
                    viewModelAddVisibility = viewModel.addVisibility;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                    // read viewModel.imageVisibility
                    viewModelImageVisibility = viewModel.imageVisibility;
                    // read viewModel.addCommand
                    viewModelAddCommand = viewModel.addCommand;
                    // read viewModel.deleteCommand
                    viewModelDeleteCommand = viewModel.deleteCommand;
                    // read viewModel.clearCommand
                    viewModelClearCommand = viewModel.clearCommand;
                }
            }

                // read viewModel.describe
                viewModelDescribe = viewModel != null ? viewModel.describe : null;
            // Moves observation slot 0 to the current describe field, or clears it when that field
            // is null, so later updates reach onFieldChange.
            updateRegistration(0, viewModelDescribe);

            if (viewModelDescribe != null) {
                // read viewModel.describe.get()
                viewModelDescribeGet = viewModelDescribe.get();
            }
        }
        // Skipped when only describe changed. For example, flags 0x1 AND 0x6 is 0, so commands,
        // visibilities, hint and image keep their earlier values.
        if ((dirtyFlags & 0x6L) != 0) {

            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.labelText, viewModelClearCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.leftIcon, viewModelAddCommand, false);
            this.leftIcon.setVisibility(viewModelAddVisibility);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.moreIcon, viewModelPreviewCommand, false);
            this.moreIcon.setVisibility(viewModelImageVisibility);
            this.labelText.setVisibility(viewModelImageColumns);
            // Only the on-text-changed callback is attached and no inverse listener is passed, so
            // typing does not write back into describe through this binding.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelTextWatcher, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rightIcon, viewModelDeleteCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTitle);
            this.rightIcon.setVisibility(viewModelImageVisibility);
            com.cynolix.bang.binding.viewadapter.image.ViewAdapter.setImageUri(this.rightIcon, viewModelImageUrl, 0);
            this.inputText.setHint(viewModelHint);
        }
        // Runs for any dirty bit, so the input text is rewritten from describe on every pass,
        // including with null when the model or describe is null.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, viewModelDescribeGet);
        }
    }
}
