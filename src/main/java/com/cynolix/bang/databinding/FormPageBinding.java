/*
 * Binds a task detail page. The 50 views are located once, seven click targets are wired to
 * TaskViewModel commands, and a RecyclerView shows the model's observable steps list through its
 * item binding. Three dirty bits drive executeBindings: 0x1 when the steps list changes, 0x2 when
 * a new view model is set, and 0x4 from invalidateAll. The steps list is the one observed field;
 * it is registered in slot 0 during each binding pass, so its changes come back through
 * onFieldChange and rebind only the adapter. Commands are wired only when 0x2 or 0x4 is set, and
 * the linear layout manager only on 0x4.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;

public class FormPageBinding extends TaskDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 41 view ids to slots 9 to 49, for views found by id rather than by a binding tag; slots
     * 0 to 8 are the views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.task_detail_layout_11, 11);
        sViewsWithIds.put(R.id.task_detail_layout_12, 12);
        sViewsWithIds.put(R.id.task_detail_text_13, 13);
        sViewsWithIds.put(R.id.detail_content_layout, 14);
        sViewsWithIds.put(android.support.design.R.id.scrollView, 15);
        sViewsWithIds.put(R.id.task_detail_layout_16, 16);
        sViewsWithIds.put(R.id.task_detail_layout_17, 17);
        sViewsWithIds.put(R.id.task_detail_text_18, 18);
        sViewsWithIds.put(R.id.task_detail_text_19, 19);
        sViewsWithIds.put(R.id.task_detail_layout_20, 20);
        sViewsWithIds.put(R.id.task_detail_text_21, 21);
        sViewsWithIds.put(R.id.task_detail_text_22, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.task_detail_tags_24, 24);
        sViewsWithIds.put(R.id.task_detail_layout_25, 25);
        sViewsWithIds.put(R.id.task_detail_text_26, 26);
        sViewsWithIds.put(R.id.task_detail_text_27, 27);
        sViewsWithIds.put(R.id.detail_text_shared, 28);
        sViewsWithIds.put(R.id.task_detail_text_29, 29);
        sViewsWithIds.put(R.id.task_detail_text_30, 30);
        sViewsWithIds.put(R.id.task_head_image, 31);
        sViewsWithIds.put(R.id.task_detail_text_32, 32);
        sViewsWithIds.put(R.id.task_detail_text_33, 33);
        sViewsWithIds.put(R.id.task_detail_text_34, 34);
        sViewsWithIds.put(R.id.task_detail_layout_35, 35);
        sViewsWithIds.put(R.id.task_detail_layout_36, 36);
        sViewsWithIds.put(R.id.task_detail_edit_37, 37);
        sViewsWithIds.put(R.id.task_detail_layout_38, 38);
        sViewsWithIds.put(R.id.task_detail_text_39, 39);
        sViewsWithIds.put(R.id.task_detail_text_40, 40);
        sViewsWithIds.put(R.id.task_detail_layout_41, 41);
        sViewsWithIds.put(R.id.task_detail_text_42, 42);
        sViewsWithIds.put(R.id.task_detail_text_43, 43);
        sViewsWithIds.put(R.id.task_detail_tags_44, 44);
        sViewsWithIds.put(R.id.task_detail_layout_45, 45);
        sViewsWithIds.put(R.id.task_detail_layout_46, 46);
        sViewsWithIds.put(R.id.task_detail_text_47, 47);
        sViewsWithIds.put(R.id.task_detail_text_48, 48);
        sViewsWithIds.put(R.id.task_detail_text_49, 49);
    }
    // views
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final TextView leftText;
    @NonNull
    private final TextView rightText;

    // monitor flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mapBindings fills a 50-slot array, indices 0 to 49, from the layout's binding tags and the
     * id table above.
     */
    public FormPageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FormPageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets an observable-field count of 1, which provides the single slot 0
        // used for the steps list, plus 47 located views; slots 0, 6 and 7 stay in this class.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageView) bindings[4]
            , (com.cynolix.bang.widget.CircleImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[25]
            , (com.cynolix.bang.widget.LineBreakLayout) bindings[24]
            , (com.cynolix.bang.widget.LineBreakLayout) bindings[44]
            , (com.cynolix.bang.widget.MyToolbar) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v4.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tags on the nine views in slots 0 to 8, removing the markers mapBindings used
        // to find them.
        this.leftActionButton.setTag(null);
        this.childText.setTag(null);
        this.vipTipLayout.setTag(null);
        this.rightActionButton.setTag(null);
        this.singleActionButton.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[0];
        this.bottomLayout.setTag(null);
        this.leftText = (android.widget.TextView) bindings[6];
        this.leftText.setTag(null);
        this.rightText = (android.widget.TextView) bindings[7];
        this.rightText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first bind, which also
        // installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but executeBindings' masks 0x7 and 0x6 both include that bit, so
                // a full invalidate rebinds the commands, the layout manager and the adapter.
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
        if (2 == variableId) {
            setViewModel((com.cynolix.bang.viewmodel.TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and schedules a rebind; the old steps list keeps its listener until
     * executeBindings re-registers slot 0 with the new model's list.
     */
    public void setViewModel(@Nullable com.cynolix.bang.viewmodel.TaskViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {            case 0 :
                return onChangeViewModelSteps((android.databinding.ObservableList<com.cynolix.bang.viewmodel.TaskStepViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSteps(android.databinding.ObservableList<com.cynolix.bang.viewmodel.TaskStepViewModel> ViewModelSteps, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes ViewDataBinding request a
        // rebind; any other id is ignored and returns false.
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
        // Copy and clear under the lock, so changes that arrive during this pass set new bits and
        // trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolix.bang.binding.command.BindingCommand viewModelOnSubmitClick = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelOnReceiveClick = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelOnCameraClick = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelOnRecheckClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.cynolix.bang.viewmodel.TaskViewModel viewModel = mViewModel;
        com.cynolix.bang.binding.command.BindingCommand viewModelOnCompleteClick = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelOnChatClick = null;
        android.databinding.ObservableList<com.cynolix.bang.viewmodel.TaskStepViewModel> viewModelSteps = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelOnCancelClick = null;

        // Example: a steps change leaves flags at 0x1, so this outer block runs, the 0x6 block is
        // skipped, and only steps and itemBinding are reread.
        if ((dirtyFlags & 0x7L) != 0) {

            // Commands are reread only when the view model was replaced (0x2) or everything was
            // invalidated (0x4).
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSubmitClick
                    viewModelOnSubmitClick = viewModel.onSubmitClick;
                    // read viewModel.onReceiveClick
                    viewModelOnReceiveClick = viewModel.onReceiveClick;
                    // read viewModel.onCameraClick
                    viewModelOnCameraClick = viewModel.onCameraClick;
                    // read viewModel.onRecheckClick
                    viewModelOnRecheckClick = viewModel.onRecheckClick;
                    // read viewModel.onCompleteClick
                    viewModelOnCompleteClick = viewModel.onCompleteClick;
                    // read viewModel.onChatClick
                    viewModelOnChatClick = viewModel.onChatClick;
                    // read viewModel.onCancelClick
                    viewModelOnCancelClick = viewModel.onCancelClick;
                }
            }

                // Steps and itemBinding are read for any of the three bits; a null view model
                // leaves both null.
                if (viewModel != null) {
                    // read viewModel.steps
                    viewModelSteps = viewModel.steps;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the slot-0 listener onto the current steps list and off any earlier one; a
                // null list leaves slot 0 unregistered.
                updateRegistration(0, viewModelSteps);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Not rerun on a plain steps change, so the click listeners set on an earlier pass
            // stay in place; a null view model passes null commands to all seven views.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.leftActionButton, viewModelOnRecheckClick, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.childText, viewModelOnSubmitClick, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.vipTipLayout, viewModelOnCameraClick, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rightActionButton, viewModelOnChatClick, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.singleActionButton, viewModelOnReceiveClick, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.leftText, viewModelOnCompleteClick, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rightText, viewModelOnCancelClick, false);
        }
        // Only invalidateAll sets 0x4, so the linear layout manager is installed on the first bind
        // and not on later steps or view-model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every bit, handing the RecyclerView the current itemBinding and steps list;
            // after a steps change this is the only view update made.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelSteps, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.steps
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
