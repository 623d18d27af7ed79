/*
 * Fills one ranking row from a view model: the position text, the avatar, the name, the gained
 * money and the task text, plus a click command on the whole row. A new view model sets bit 0x1,
 * and invalidateAll sets 0x2. Either bit makes executeBindings read every value again and write it
 * to all the views. No field is registered for observation, so changing the view model's contents
 * later does not update the row until one of those two calls is made.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.RankListEntity;
import com.cynolix.bang.viewmodel.RankItemViewModel;
import com.cynolix.bang.widget.CircleImageView;

/**
 * Binds one RankItemViewModel row: position, avatar, name, gained money and the task count text.
 * Nothing in the row is observable, so only a new item or invalidateAll rebinds it.
 */
public class ItemRankListBinding extends UserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The position text is held here rather than in the base class, together with the root layout.
     */
    @NonNull
    private final TextView positionText;

    public ItemRankListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Passing 0 observable slots means updateRegistration is never called and onFieldChange has
     * nothing to receive. Slots 2 to 5 are handed to the base as the avatar, name, title and
     * description views.
     */
    private ItemRankListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.positionText = (TextView) bindings[1];
        this.positionText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the mask 0x3, so the single bind block runs in full.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that setViewModel also takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and turns false only for an id this layout does not define.
        boolean variableSet = true;
        // Rows use variable id 1.
        if (1 == variableId) {
            setViewModel((RankItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RankItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 also falls in 0x3, so a new item rewrites every view, just as a full
            // invalidation does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there are no cases, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed together so that a later setViewModel queues a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankItemViewModel viewModel = this.viewModel;
        BindingCommand viewModelOnReceiveClick = null;
        String viewModelPosition = null;
        String viewModelTaskText = null;
        RankListEntity.DataBean viewModelTaskData = null;
        String taskDataFace = null;
        String taskDataName = null;
        String taskDataGainMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // If the view model is null, all four values stay null and are still written,
                // which sets empty values on the views.
                if (viewModel != null) {
                    viewModelOnReceiveClick = viewModel.onReceiveClick;
                    viewModelPosition = viewModel.position;
                    viewModelTaskText = viewModel.taskText;
                    viewModelTaskData = viewModel.taskData;
                }
                // The face, name and gained-money getters run only when taskData is non-null;
                // otherwise those three views receive nulls.
                if (viewModelTaskData != null) {
                    taskDataFace = viewModelTaskData.getFace();
                    taskDataName = viewModelTaskData.getName();
                    taskDataGainMoney = viewModelTaskData.getGain_money();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The click command is bound to the root layout, so the whole row responds to a click.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnReceiveClick, false);
            TextViewBindingAdapter.setText(this.positionText, viewModelPosition);
            com.cynolix.bang.binding.viewadapter.image.ViewAdapter.setImageUri(this.avatarImage, taskDataFace, 0);
            TextViewBindingAdapter.setText(this.nameText, taskDataName);
            // titleText shows the gained money from taskData, not a title.
            TextViewBindingAdapter.setText(this.titleText, taskDataGainMoney);
            // descText shows the view model's taskText, which is read directly and not from
            // taskData.
            TextViewBindingAdapter.setText(this.descText, viewModelTaskText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
