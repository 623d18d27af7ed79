/*
 * Wires a UserIndexViewModel's twelve BindingCommand fields to the mine layout: one to the refresh
 * layout and eleven as click handlers on the entry views. The constructor gathers thirteen views
 * by tag and nine by id into a 22-slot array, passes the ten views it exposes to MineBinding and
 * keeps the root and eleven entries here. setViewModel raises bit 0x1 and requests a rebind, and
 * executeBindings clears the bits under the lock and reattaches all twelve commands whenever
 * either bit is set. Each command is paired with a view by its position in executeBindings, not by
 * its name, so changing what an entry runs means editing the matching call there.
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
import com.cynolix.bang.viewmodel.UserIndexViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the UserIndexViewModel commands to the entries of the mine tab. The commands' names do not
 * say what they open; the entry each one is bound to is noted in executeBindings.
 */
public class FragmentMineBinding extends MineBinding {

    /**
     * Null, so no included layouts are resolved by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 13 through 21 are found by id; each number here must equal the index the private
     * constructor casts for that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_content, 13);
        sViewsWithIds.put(R.id.mine_avatar, 14);
        sViewsWithIds.put(R.id.mine_username, 15);
        sViewsWithIds.put(R.id.mine_uid, 16);
        sViewsWithIds.put(R.id.mine_privilege_icon, 17);
        sViewsWithIds.put(R.id.mine_privilege_label, 18);
        sViewsWithIds.put(R.id.mine_user_money, 19);
        sViewsWithIds.put(R.id.mine_income, 20);
        sViewsWithIds.put(R.id.mine_message_count, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View profileEntry;
    @NonNull
    private final View vipEntry;
    @NonNull
    private final View withdrawEntry;
    @NonNull
    private final View taskManagerEntry;
    @NonNull
    private final View inviteEntry;
    @NonNull
    private final View messageEntry;
    @NonNull
    private final View reportEntry;
    @NonNull
    private final View blacklistEntry;
    @NonNull
    private final View contactEntry;
    @NonNull
    private final View helpEntry;
    @NonNull
    private final View settingEntry;

    /**
     * 22 is one more than the highest slot number, 21.
     */
    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0-12 by tag (root, refresh layout, the eleven entries), 13-21 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; the ten views are handed over in the order of
        // MineBinding's constructor parameters, starting with the refresh layout from slot 1 and
        // then slots 13 to 21.
        super(bindingComponent, root, 0
            , (TwinklingRefreshLayout) bindings[1]
            , (View) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        // The root and the eleven entries in slots 0 to 12 are kept in this class; each lookup tag
        // is cleared once the view is stored.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Assigned by the super call, so only its tag is cleared here.
        this.refreshLayout.setTag(null);
        this.profileEntry = (View) bindings[2];
        this.profileEntry.setTag(null);
        this.vipEntry = (View) bindings[3];
        this.vipEntry.setTag(null);
        this.withdrawEntry = (View) bindings[4];
        this.withdrawEntry.setTag(null);
        this.taskManagerEntry = (View) bindings[5];
        this.taskManagerEntry.setTag(null);
        this.inviteEntry = (View) bindings[6];
        this.inviteEntry.setTag(null);
        this.messageEntry = (View) bindings[7];
        this.messageEntry.setTag(null);
        this.reportEntry = (View) bindings[8];
        this.reportEntry.setTag(null);
        this.blacklistEntry = (View) bindings[9];
        this.blacklistEntry.setTag(null);
        this.contactEntry = (View) bindings[10];
        this.contactEntry.setTag(null);
        this.helpEntry = (View) bindings[11];
        this.helpEntry.setTag(null);
        this.settingEntry = (View) bindings[12];
        this.settingEntry.setTag(null);
        // Puts this binding on the root view as its tag.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass that binds
        // all twelve commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, since 0x2 alone satisfies the 0x3 mask used for every binding in
                // this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a pass is still due.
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
        // Only id 2 is accepted; any other id returns false, and a value of another type throws
        // ClassCastException on the cast.
        if (2 == variableId) {
            setViewModel((UserIndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which makes the next pass pass null for all twelve commands.
     */
    public void setViewModel(@Nullable UserIndexViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Raised after the field write, so a pass that sees the bit reads the new model.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners of variable 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a bit raised during the pass is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserIndexViewModel viewModel = this.viewModel;
        BindingCommand viewModelOnAvatarClick = null;
        BindingCommand viewModelOnWithdrawClick = null;
        BindingCommand viewModelOnBalanceClick = null;
        BindingCommand viewModelOnOrderClick = null;
        BindingCommand viewModelOnEarningsClick = null;
        BindingCommand viewModelOnNameClick = null;
        BindingCommand viewModelOnHelpClick = null;
        BindingCommand viewModelOnMessageClick = null;
        BindingCommand viewModelOnUidClick = null;
        BindingCommand viewModelOnTaskClick = null;
        BindingCommand viewModelOnSettingsClick = null;
        BindingCommand viewModelOnRechargeClick = null;

        // Both bits pass this mask: for example invalidateAll leaves 0x2 and setViewModel adds
        // 0x1, giving 0x3, and 0x3 & 0x3 is nonzero, so all twelve fields are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every command null.
                if (viewModel != null) {
                    viewModelOnAvatarClick = viewModel.onAvatarClick;
                    viewModelOnWithdrawClick = viewModel.onWithdrawClick;
                    viewModelOnBalanceClick = viewModel.onBalanceClick;
                    viewModelOnOrderClick = viewModel.onOrderClick;
                    viewModelOnEarningsClick = viewModel.onEarningsClick;
                    viewModelOnNameClick = viewModel.onNameClick;
                    viewModelOnHelpClick = viewModel.onHelpClick;
                    viewModelOnMessageClick = viewModel.onMessageClick;
                    viewModelOnUidClick = viewModel.onUidClick;
                    viewModelOnTaskClick = viewModel.onTaskClick;
                    viewModelOnSettingsClick = viewModel.onSettingsClick;
                    viewModelOnRechargeClick = viewModel.onRechargeClick;
                }
        }
        // Same 0x3 mask as the reads, so all twelve calls run together or not at all.
        if ((dirtyFlags & 0x3L) != 0) {

            // pull: reload the user index
            com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnAvatarClick, null);
            // profile header: my info
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.profileEntry, viewModelOnWithdrawClick, false);
            // VIP centre
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.vipEntry, viewModelOnBalanceClick, false);
            // withdraw
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.withdrawEntry, viewModelOnOrderClick, false);
            // task manager
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.taskManagerEntry, viewModelOnEarningsClick, false);
            // invite friends (switches Main to the invite tab)
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.inviteEntry, viewModelOnNameClick, false);
            // message centre
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.messageEntry, viewModelOnHelpClick, false);
            // web pages: report, blacklist, contact, help
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.reportEntry, viewModelOnMessageClick, false);
            // The blacklist entry runs onUidClick.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.blacklistEntry, viewModelOnUidClick, false);
            // The contact entry runs onTaskClick.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.contactEntry, viewModelOnTaskClick, false);
            // The help entry runs onSettingsClick.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.helpEntry, viewModelOnSettingsClick, false);
            // settings
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.settingEntry, viewModelOnRechargeClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
