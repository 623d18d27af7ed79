/*
 * Binds an InvestViewModel's two click commands to the settings layout. The constructor maps nine
 * view slots, passes seven of them to SettingsBaseBinding and calls invalidateAll. setSettingsInfo
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and attaches submitCommand and selectCommand as click handlers.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.viewmodel.InvestViewModel;

public class SettingsBinding extends SettingsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 8 come from these ids; the root (0), saveText (1) and nameView (2) are located
     * without an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.button_save, 4);
        sViewsWithIds.put(R.id.et_money, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.pay_check_1, 7);
        sViewsWithIds.put(R.id.textView3, 8);
    }

    /**
     * Bit 0x1 marks that settingsInfo changed and 0x2 marks a full invalidate; the starting value
     * -1 sets every bit, so a pass is pending from construction.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView nameView;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Property id 2 is the same id setVariable routes here; the views change only when
     * executeBindings runs.
     */
    public void setSettingsInfo(@Nullable InvestViewModel settingsInfo) {
        this.settingsInfo = settingsInfo;
        synchronized (this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter called after this point
        // sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cynolix.bang.binding.command.BindingCommand settingsInfoSubmitCommand = null;
        com.cynolix.bang.binding.command.BindingCommand settingsInfoSelectCommand = null;
        com.cynolix.bang.viewmodel.InvestViewModel settingsInfo = this.settingsInfo;

        // Flags are 2 after invalidateAll and 3 after a later setSettingsInfo, and the 0x3 mask
        // matches either value. A null settingsInfo leaves both commands null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (settingsInfo != null) {
                // read settingsInfo.submitCommand
                settingsInfoSubmitCommand = settingsInfo.submitCommand;
                // read settingsInfo.selectCommand
                settingsInfoSelectCommand = settingsInfo.selectCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // submitCommand handles clicks on nameView, and selectCommand handles clicks on
            // saveText.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.nameView, settingsInfoSubmitCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.saveText, settingsInfoSelectCommand, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not an InvestViewModel throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setSettingsInfo((InvestViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * By slot: editText is et_money (5), imageView is pay_check_1 (7), cancelText is button_save
     * (4), deleteText is textView3 (8) and saveText is slot 1.
     */
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.cynolix.bang.widget.MyToolbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.saveText.setTag(null);
        setRootTag(root);
        // Called last, so every field is set before the first rebind is scheduled.
        invalidateAll();
    }

}
