/*
 * Binds four text views to click commands of a TaskManagerViewModel. The constructor looks up
 * sixteen view slots, passes thirteen of them to the ActivityTaskManagerBinding base and keeps the
 * root and two texts itself. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2. When
 * either bit is set, executeBindings reads the withdraw, recall, refresh and help commands and
 * attaches each one to its text view.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cynolix.bang.R;

public class MineFragmentBindingImpl extends ActivityTaskManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 15 are found by view id. Slots 0 to 4 have no entry here; among them are the
        // root and the two texts this class holds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.setting_image, 6);
        sViewsWithIds.put(R.id.order_text, 7);
        sViewsWithIds.put(R.id.message_text, 8);
        sViewsWithIds.put(R.id.recall_image, 9);
        sViewsWithIds.put(R.id.refresh_image, 10);
        sViewsWithIds.put(R.id.withdraw_text, 11);
        sViewsWithIds.put(R.id.task_text, 12);
        sViewsWithIds.put(R.id.help_text, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView leftText;
    @NonNull
    private final android.widget.TextView rightText;

    public MineFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, 0 to 15, one more than the highest index in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order; a cast throws
        // ClassCastException if the view in that slot has another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.cynolix.bang.widget.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.cynolix.bang.widget.MyToolbar) bindings[5]
            , (com.cynolix.bang.widget.SlidingTabLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[15]
            );
        // leftText and rightText are kept in this class rather than the base; both get click
        // commands in executeBindings.
        this.leftText = (android.widget.TextView) bindings[3];
        this.leftText.setTag(null);
        // recallText and refreshText are base-class fields set by the super call, so their tags
        // can only be cleared after it.
        this.recallText.setTag(null);
        this.refreshText.setTag(null);
        this.rightText = (android.widget.TextView) bindings[4];
        this.rightText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2, so all four texts receive a command, null if no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0x2 alone.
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
        // Only id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.cynolix.bang.viewmodel.TaskManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cynolix.bang.viewmodel.TaskManagerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 records the new model, and OR keeps a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 2 to listeners before scheduling the pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolix.bang.binding.command.BindingCommand viewModelRecallCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelWithdrawCommand = null;
        com.cynolix.bang.viewmodel.TaskManagerViewModel viewModel = this.viewModel;
        com.cynolix.bang.binding.command.BindingCommand viewModelHelpCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelRefreshCommand = null;

        // 0x3 matches either the model bit or the invalidate-all bit; both paths reread all four
        // commands together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four commands stay null, and they are still passed on
                // below.
                if (viewModel != null) {
                    // read viewModel.recallCommand
                    viewModelRecallCommand = viewModel.recallCommand;
                    // read viewModel.withdrawCommand
                    viewModelWithdrawCommand = viewModel.withdrawCommand;
                    // read viewModel.helpCommand
                    viewModelHelpCommand = viewModel.helpCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // leftText gets withdraw, recallText gets recall, refreshText gets refresh and
            // rightText gets help; each call passes false as the third argument.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.leftText, viewModelWithdrawCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.recallText, viewModelRecallCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.refreshText, viewModelRefreshCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rightText, viewModelHelpCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
