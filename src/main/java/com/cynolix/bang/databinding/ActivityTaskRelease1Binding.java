/*
 * Binds a TaskReleaseViewModel2 to the task-release form and keeps two observables registered:
 * descriptionCount in local slot 0 and stepItems in slot 1. onFieldChange turns their changes into
 * dirty bits 0x1 and 0x2, setViewModel raises 0x4, and invalidateAll sets 0x8. executeBindings
 * masks a snapshot of these bits, so each change redoes only its own views: a count change resets
 * only the count text, a list change rebinds only the adapter, and a new model or invalidateAll
 * redoes both, plus the watcher and the three commands.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.TaskReleaseViewModel2;
import com.cynolix.bang.viewmodel.TaskStepEditorViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds a TaskReleaseViewModel2 to activity_task_release1: the note field's watcher and length,
 * the step list, and the three buttons (add picture-and-text step, add screenshot step, next).
 */
public class ActivityTaskRelease1Binding extends TaskRelease1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 carry expressions and are found by tag; 7 to 17 are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 17 take no expressions; they reach TaskRelease1Binding only as constructor
        // arguments.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.release_focus_view, 8);
        sViewsWithIds.put(R.id.release_name_layout, 9);
        sViewsWithIds.put(R.id.release_name_text, 10);
        sViewsWithIds.put(R.id.et_fourth, 11);
        sViewsWithIds.put(R.id.release_title_layout, 12);
        sViewsWithIds.put(R.id.release_title_text, 13);
        sViewsWithIds.put(R.id.et_third, 14);
        sViewsWithIds.put(R.id.release_link_layout, 15);
        sViewsWithIds.put(R.id.release_link_text, 16);
        sViewsWithIds.put(R.id.et_first, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView addTextStepView;
    @NonNull
    private final TextView addImageStepView;
    @NonNull
    private final TextView submitView;

    public ActivityTaskRelease1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityTaskRelease1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, the indices that updateRegistration and
        // onFieldChange use; the casts follow the base constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (View) bindings[8]
            , (View) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[9]
            , (TextView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (View) bindings[12]
            , (TextView) bindings[13]
            , (com.cynolix.bang.widget.MyToolbar) bindings[7]
            );
        this.contentEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.recyclerView.setTag(null);
        this.addTextStepView = (TextView) bindings[4];
        this.addTextStepView.setTag(null);
        this.addImageStepView = (TextView) bindings[5];
        this.addImageStepView.setTag(null);
        this.submitView = (TextView) bindings[6];
        this.submitView.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x8, so it is also the pass that installs the linear layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: the 0xd, 0xe and 0xc masks all include it, so every branch
                // in executeBindings runs.
                mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setViewModel((TaskReleaseViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TaskReleaseViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 rereads all model members but, unlike 0x8, does not reinstall the layout
            // manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for descriptionCount, 1 for
        // stepItems.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionCount((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelStepItems((ObservableList<TaskStepEditorViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionCount(ObservableField<String> ViewModelDescriptionCount, int fieldId) {
        // Field id 0 means the whole observable changed, which is what the field's set reports;
        // returning true makes the base class schedule a rebind, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepItems(ObservableList<TaskStepEditorViewModel> ViewModelStepItems, int fieldId) {
        // A list change of any kind, insert, remove or move, arrives with field id 0 and raises
        // only bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means changes arriving during
            // the pass queue another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskReleaseViewModel2 viewModel = this.viewModel;
        ObservableField<String> viewModelDescriptionCount = null;
        String viewModelDescriptionCountGet = null;
        ObservableList<TaskStepEditorViewModel> viewModelStepItems = null;
        ItemBinding<TaskStepEditorViewModel> viewModelStepItemBinding = null;
        TextViewBindingAdapter.OnTextChanged viewModelDescriptionChangedListener = null;
        BindingCommand viewModelAddImageCommand = null;
        BindingCommand viewModelSaveCommand = null;
        BindingCommand viewModelDeleteImageCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the count bit, the model bit or the invalidate bit. For example,
            // descriptionCount.set fires onFieldChange(0, ...), the bits become 0x1, and only this
            // block and the setText below run, since 0x1 & 0xe and 0x1 & 0xc are 0.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.descriptionCount
                    viewModelDescriptionCount = viewModel != null ? viewModel.descriptionCount : null;
                // Re-registering with the current field moves the listener off any previous
                // model's field; with a null model it passes null, which drops the old
                // registration.
                updateRegistration(0, viewModelDescriptionCount);

                if (viewModelDescriptionCount != null) {
                    viewModelDescriptionCountGet = viewModelDescriptionCount.get();
                }
            }
            // 0xe is the list bit, the model bit or the invalidate bit, so a list change (0x2)
            // rebinds the adapter without touching the text or the commands.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.stepItems and viewModel.stepItemBinding
                    viewModelStepItems = viewModel.stepItems;
                    viewModelStepItemBinding = viewModel.stepItemBinding;
                }
                // Registration runs even when the model is null, so dropping the model also stops
                // list notifications.
                updateRegistration(1, viewModelStepItems);
            }
            // The watcher and the commands are plain fields, so only a new model or invalidateAll
            // (0xc) rereads them.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelDescriptionChangedListener = viewModel.descriptionChangedListener;
                    viewModelAddImageCommand = viewModel.addImageCommand;
                    viewModelSaveCommand = viewModel.saveCommand;
                    viewModelDeleteImageCommand = viewModel.deleteImageCommand;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewModelDescriptionCountGet);
        }
        // Only invalidateAll sets 0x8, so the layout manager is installed once per full
        // invalidate, not on each model or list change.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The item binding and the list go to the library adapter together; the three nulls
            // leave the adapter, item ids and view holder factory to the library's defaults.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelStepItemBinding, viewModelStepItems, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The library adapter swaps out the watcher from the previous pass; only the on-change
            // callback is supplied.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, viewModelDescriptionChangedListener, null, null);
            // saveCommand adds a picture-and-text step, deleteImageCommand a screenshot step and
            // addImageCommand checks and saves the form.
            ViewAdapter.onClickCommand(this.addTextStepView, viewModelSaveCommand, false);
            ViewAdapter.onClickCommand(this.addImageStepView, viewModelDeleteImageCommand, false);
            ViewAdapter.onClickCommand(this.submitView, viewModelAddImageCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionCount
        flag 1 (0x2L): viewModel.stepItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
