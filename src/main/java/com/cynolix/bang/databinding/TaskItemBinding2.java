/*
 * Data binding for one task list row. It copies fields of a TaskItemViewModel and its task bean
 * into the row views, and it watches the model's countdownText so that a tick refreshes only the
 * status text. Setters and observable callbacks set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them and updates
 * only the views the bits cover. Construction maps the ten tagged views, clears their tags and
 * calls invalidateAll so that the first pass fills everything.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.binding.viewadapter.image.ViewAdapter;
import com.cynolix.bang.viewmodel.TaskItemViewModel;

public class TaskItemBinding2 extends UserProfileBinding  {
    // 0x1: countdownText changed, 0x2: item changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final LinearLayout itemLayout;
    @android.support.annotation.NonNull
    private final TextView titleView;
    @android.support.annotation.NonNull
    private final TextView subtitleView;
    @android.support.annotation.NonNull
    private final TextView dateView;
    @android.support.annotation.NonNull
    private final TextView statusView;
    @android.support.annotation.NonNull
    private final TextView bodyView;

    public TaskItemBinding2(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Ten views are found from the layout tags under root. There are no include layouts and no
        // views found by id alone, since both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Stores the model in the inherited viewModel field and sets bit 0x2 so the next pass rereads
     * every item-derived value. notifyPropertyChanged uses id 1, the same id that setVariable
     * accepts.
     */
    public void setItem(@android.support.annotation.Nullable TaskItemViewModel Item) {
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives during the
        // binding pass therefore sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusViewCountdownTextValue = null;
        java.lang.String taskAvatar = null;
        int statusViewCountdownVisibility = 0;
        java.lang.String taskStatusName = null;
        com.cynolix.bang.viewmodel.TaskItemViewModel item = this.viewModel;
        java.lang.String taskTitle = null;
        ObservableField<java.lang.String> statusViewCountdownTextField = null;
        com.cynolix.bang.binding.command.BindingCommand primaryButtonOnClickCmd = null;
        java.lang.String taskDateMessage = null;
        com.cynolix.bang.binding.command.BindingCommand secondaryButtonOnClickCmd = null;
        java.lang.String secondaryButtonText = null;
        java.lang.String primaryButtonText = null;
        int secondaryButtonVisibility = 0;
        android.graphics.drawable.Drawable primaryButtonBackground = null;
        int primaryButtonVisibility = 0;
        com.cynolix.bang.entity.TaskListEntity.DataBean task = null;
        android.graphics.drawable.Drawable secondaryButtonBackground = null;
        com.cynolix.bang.binding.command.BindingCommand deleteButtonOnClickCmd = null;
        java.lang.String taskReward = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Item fields are read only when the item changed or everything was invalidated (0x2
            // or 0x4). A null item or a null task leaves these locals at null or 0.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    primaryButtonOnClickCmd = item.onPrimaryClick;
                    statusViewCountdownVisibility = item.countdownVisibility;
                    secondaryButtonText = item.secondaryButtonText;
                    primaryButtonText = item.primaryButtonText;
                    secondaryButtonVisibility = item.secondaryVisibility;
                    primaryButtonVisibility = item.primaryVisibility;
                    taskDateMessage = item.message;
                    secondaryButtonOnClickCmd = item.onSecondaryClick;
                    deleteButtonOnClickCmd = item.onDeleteClick;
                    primaryButtonBackground = item.primaryIcon;
                    secondaryButtonBackground = item.secondaryIcon;
                    taskReward = item.priceText;
                    // read item.task
                    task = item.task;
                }


                if (task != null) {
                    // read item.task.getFace()
                    taskAvatar = task.getFace();
                    // read item.task.getTitle()
                    taskTitle = task.getTitle();
                    // read item.task.getStatus_name()
                    taskStatusName = task.getStatus_name();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // The countdown field is read and registered whenever any bit is set, because a
                // new item may bring a different ObservableField.
                if (item != null) {
                    // read item.countdownText
                    statusViewCountdownTextField = item.countdownText;
                }
                // Registering the field as local field 0 sends its change callbacks to
                // onFieldChange with localFieldId 0. Passing null drops the earlier registration.
                updateRegistration(0, statusViewCountdownTextField);

                if (statusViewCountdownTextField != null) {
                    // read item.countdownText.get()
                    statusViewCountdownTextValue = statusViewCountdownTextField.get();
                }

        }
        // For example, a countdown tick sets only 0x1, so 0x1 & 0x6 is 0 and this block is
        // skipped, while the block below still sets the statusView text. setItem sets 0x2, and
        // both blocks run.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.setImageUri(this.avatar, taskAvatar, 0);
            // Tapping anywhere on the whole row runs the item's onPrimaryClick command.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemLayout, primaryButtonOnClickCmd, false);
            TextViewBindingAdapter.setText(this.titleView, taskTitle);
            TextViewBindingAdapter.setText(this.subtitleView, taskReward);
            TextViewBindingAdapter.setText(this.dateView, taskDateMessage);
            this.statusView.setVisibility(statusViewCountdownVisibility);
            this.bodyView.setVisibility(statusViewCountdownVisibility);
            ViewBindingAdapter.setBackground(this.nameText, primaryButtonBackground);
            this.nameText.setVisibility(primaryButtonVisibility);
            TextViewBindingAdapter.setText(this.nameText, primaryButtonText);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.nameText, secondaryButtonOnClickCmd, false);
            ViewBindingAdapter.setBackground(this.levelText, secondaryButtonBackground);
            this.levelText.setVisibility(secondaryButtonVisibility);
            TextViewBindingAdapter.setText(this.levelText, secondaryButtonText);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.levelText, deleteButtonOnClickCmd, false);
            TextViewBindingAdapter.setText(this.idText, taskStatusName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, statusViewCountdownTextValue);
        }
    }
    /**
     * Any set bit, including the initial -1, means the views have not yet caught up with the
     * model.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it in is enough, because 0x4 falls inside both
                // the 0x6 and 0x7 masks, so every block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the countdownText registration, is observed. Any other id is ignored and
     * returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<String> Label, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1. Returning true reports that the binding has become
            // dirty.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Variable id 1 is the model. Any other id leaves nothing set and returns false.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.cynolix.bang.viewmodel.TaskItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private TaskItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.cynolix.bang.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );

        // These calls clear the tags that mapBindings used to find the views. The avatar,
        // nameText, levelText and idText fields are inherited from UserProfileBinding.
        this.avatar.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.dateView = (TextView) bindings[5];
        this.dateView.setTag(null);
        this.statusView = (TextView) bindings[6];
        this.statusView.setTag(null);
        this.bodyView = (TextView) bindings[7];
        this.bodyView.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.idText.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @android.support.annotation.Nullable
    private final static IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private final static SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
