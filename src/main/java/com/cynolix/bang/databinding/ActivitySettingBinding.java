/*
 * Connects the settings screen's five clickable rows and its logout text to commands on a
 * SettingViewModel. The public constructor resolves ten views, passes the cache-size text, toolbar
 * and version text to SettingBinding, keeps the root and six tagged views itself, and queues a
 * first pass. Each setViewModel sets bit 0x1 and schedules executeBindings, which rereads all six
 * commands and reattaches the click handlers. A command replaced on the model afterwards stays
 * unbound until the model is set again.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.SettingViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binds activity_setting to a SettingViewModel, one command per row: clear cache, feedback
 * (aboutCommand), about (privacyCommand), version (feedbackCommand), delete account
 * (versionCommand) and the logout button. Nothing is observed.
 */
public class ActivitySettingBinding extends SettingBinding {

    /**
     * Null: this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are found by tag, slots 7 to 9 by id.
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 carry no expressions; they exist so the base class can expose the toolbar
        // and the cache-size and version texts.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.setting_cache_size, 8);
        sViewsWithIds.put(R.id.setting_version, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;

    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size, 10, is the highest slot index plus one; a missing tagged view leaves its
        // slot null, and the setTag calls below would throw on it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; the three casts are positional and follow SettingBinding's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (MyToolbar) bindings[7]
            , (TextView) bindings[9]
            );
        // Slots 1 to 5 are the LinearLayout rows that receive click commands; clearing their
        // lookup tags leaves setTag free for other use.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings; until it runs, no row has a click handler from this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own satisfies the 0x3 masks in executeBindings, so overwriting a
                // pending 0x1 loses nothing.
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
        // Only id 2 is handled, the same id setViewModel passes to notifyPropertyChanged; other
        // ids report false.
        if (2 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        // With a null model, the next pass passes null to every click adapter call.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered through updateRegistration, so no field change can dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a model set during the pass raises bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = this.viewModel;
        BindingCommand viewModelClearCacheCommand = null;
        BindingCommand viewModelAboutCommand = null;
        BindingCommand viewModelPrivacyCommand = null;
        BindingCommand viewModelFeedbackCommand = null;
        BindingCommand viewModelVersionCommand = null;
        BindingCommand viewModelLogoutCommand = null;

        // Either the model bit or the invalidate bit triggers a full reread of all six commands.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clearCacheCommand
                    viewModelClearCacheCommand = viewModel.clearCacheCommand;
                    // read viewModel.aboutCommand
                    viewModelAboutCommand = viewModel.aboutCommand;
                    // read viewModel.privacyCommand
                    viewModelPrivacyCommand = viewModel.privacyCommand;
                    // read viewModel.feedbackCommand
                    viewModelFeedbackCommand = viewModel.feedbackCommand;
                    // read viewModel.versionCommand
                    viewModelVersionCommand = viewModel.versionCommand;
                    // read viewModel.logoutCommand
                    viewModelLogoutCommand = viewModel.logoutCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The command names do not say what runs: aboutCommand opens feedback,
            // privacyCommand the about page, versionCommand the delete-account dialog and
            // feedbackCommand does nothing.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelClearCacheCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelAboutCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelPrivacyCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelFeedbackCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelVersionCommand, false);
            // The logout target is a TextView, unlike the five LinearLayout rows, but goes through
            // the same click adapter with the same arguments.
            ViewAdapter.onClickCommand(this.mboundView6, viewModelLogoutCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
