/*
 * Wires an InviteViewModel's five BindingCommand fields to the invite layout: one for the
 * pull-to-refresh layout and four as click handlers on the share entries. The constructor collects
 * views from the inflated root into a 24-slot array, hands the views it exposes to InviteBinding
 * and keeps the root and four entries in this class. setViewModel raises a dirty bit and requests
 * a rebind, and executeBindings then takes and clears the bits under the lock and reattaches all
 * five commands in one pass. No field of the view model is observed, so replacing a command inside
 * the model is seen only after another setViewModel or invalidateAll.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.viewmodel.InviteViewModel;
import com.cynolix.bang.widget.QuickReportMarqueeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the InviteViewModel commands to the invite tab: pull to reload and the four share entries.
 * The other views are filled by InviteViewModel.bindInviteIndex.
 */
public class FragmentInviteBinding extends InviteBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers; slots 6 through 23 are found by id, and each number must
     * match the index cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invite_notice, 6);
        sViewsWithIds.put(R.id.invite_tip, 7);
        sViewsWithIds.put(R.id.invite_royalty, 8);
        sViewsWithIds.put(R.id.invite_today_friends, 9);
        sViewsWithIds.put(R.id.invite_total_friends, 10);
        sViewsWithIds.put(R.id.invite_today_profit, 11);
        sViewsWithIds.put(R.id.invite_total_profit, 12);
        sViewsWithIds.put(R.id.invite_tab_group, 13);
        sViewsWithIds.put(R.id.invite_first_panel, 14);
        sViewsWithIds.put(R.id.invite_first_name, 15);
        sViewsWithIds.put(R.id.invite_first_rate, 16);
        sViewsWithIds.put(R.id.invite_second_name, 17);
        sViewsWithIds.put(R.id.invite_second_rate, 18);
        sViewsWithIds.put(R.id.invite_description, 19);
        sViewsWithIds.put(R.id.invite_second_panel, 20);
        sViewsWithIds.put(R.id.invite_friends_one, 21);
        sViewsWithIds.put(R.id.invite_friends_two, 22);
        sViewsWithIds.put(R.id.invite_friend_list, 23);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View wechatEntry;
    @NonNull
    private final View timelineEntry;
    @NonNull
    private final View qqEntry;
    @NonNull
    private final View codeEntry;

    /**
     * The 24 passed to mapBindings is one more than the highest slot, 23, that the private
     * constructor reads.
     */
    public FragmentInviteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0-5 by tag (root, refresh layout, the four share entries), 6-23 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the superclass is the count of observed fields, which is why onFieldChange
     * has no cases; the remaining arguments follow the order of InviteBinding's constructor
     * parameters.
     */
    private FragmentInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TwinklingRefreshLayout) bindings[1]
            , (QuickReportMarqueeView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (RadioGroup) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (View) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (RecyclerView) bindings[23]
            );
        // Slot 0 is the root layout; like each view below, its lookup tag is cleared once it has
        // been stored.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // refreshLayout was assigned by the super call from slot 1, so here only its tag is
        // cleared.
        this.refreshLayout.setTag(null);
        this.wechatEntry = (View) bindings[2];
        this.wechatEntry.setTag(null);
        this.timelineEntry = (View) bindings[3];
        this.timelineEntry.setTag(null);
        this.qqEntry = (View) bindings[4];
        this.qqEntry.setTag(null);
        this.codeEntry = (View) bindings[5];
        this.codeEntry.setTag(null);
        // Puts this binding on the root view as its tag, so the binding can be found again from
        // the view.
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x2 and schedules the first
        // executeBindings, which binds every command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 alone passes the 0x3 mask in executeBindings, so
                // any pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any invalidateAll or setViewModel until the next executeBindings clears the
        // bits.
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
        // Only variable id 2 is handled; a value that is not an InviteViewModel fails the cast
        // with ClassCastException, while null is passed on to setViewModel.
        if (2 == variableId) {
            setViewModel((InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and leads the next pass to bind null for every command.
     */
    public void setViewModel(@Nullable InviteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The field is written before the bit is raised, so a pass that sees bit 0x1 also sees
            // the new model.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 2 changed; requestRebind then schedules
        // the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero observed fields no field change is handled, so every id returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps bits raised during binding for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InviteViewModel viewModel = this.viewModel;
        BindingCommand viewModelOnRefreshCommand = null;
        BindingCommand viewModelOnWechatClick = null;
        BindingCommand viewModelOnTimelineClick = null;
        BindingCommand viewModelOnQqClick = null;
        BindingCommand viewModelOnCodeClick = null;

        // 0x3 covers both the view-model bit and the invalidateAll bit; for example after
        // setViewModel alone the flags are 0x1, 0x1 & 0x3 is nonzero, and all five commands are
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the five locals stay null and null is passed for each command
                // below.
                if (viewModel != null) {
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    viewModelOnWechatClick = viewModel.onWechatClick;
                    viewModelOnTimelineClick = viewModel.onTimelineClick;
                    viewModelOnQqClick = viewModel.onQqClick;
                    viewModelOnCodeClick = viewModel.onCodeClick;
                }
        }
        // Same mask as the read above, so the reads and the five adapter calls always happen
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            // pull: reload the invite index
            com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, null);
            // share to a WeChat friend, to Moments, to QQ; open the QR code page
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.wechatEntry, viewModelOnWechatClick, false);
            // The load-more command is passed as null to the refresh layout above, so only the
            // pull is bound.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.timelineEntry, viewModelOnTimelineClick, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.qqEntry, viewModelOnQqClick, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.codeEntry, viewModelOnCodeClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
