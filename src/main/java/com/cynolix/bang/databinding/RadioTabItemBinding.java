/*
 * Binds a MainViewModel to the tab layout. The radio group reports checked changes to the model's
 * tab-select command, and the label runs its exit command. The second radio button follows the
 * model's observable boolean check. That boolean is observed as local field 0, so flipping it
 * reaches onFieldChange, sets bit 0x1 and schedules a rebind that touches only that button.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynolix.bang.R;
import com.cynolix.bang.viewmodel.MainViewModel;

public class RadioTabItemBinding extends RadioTabBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Maps the tab and container ids to slots 4 to 8. The constructor then passes slot 6
        // (tab_home) as radioFirst, slot 7 (tab_release) as radioThird, slots 4 and 5 as
        // radioFourth and radioFifth, and slot 8 as the frame.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tab_message, 4);
        viewIds.put(R.id.tab_mine, 5);
        viewIds.put(R.id.tab_home, 6);
        viewIds.put(R.id.tab_release, 7);
        viewIds.put(R.id.home_container, 8);
    }

    /**
     * Bits: 0x1 check changed, 0x2 item replaced, 0x4 full invalidate.
     */
    private long dirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;
    public RadioTabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private RadioTabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the observed check boolean.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            );
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the group, the second button and the label carry bindings, so apart from the root
        // only their tags are cleared.
        this.radioGroup.setTag(null);
        this.radioSecond.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 sets the item; any other id returns false.
        if (2 == variableId) {
            setItem((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MainViewModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableBoolean ViewModelCheck, int fieldId) {
        // Only fieldId 0 sets 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cynolix.bang.viewmodel.MainViewModel viewModel = this.item;
        com.cynolix.bang.binding.command.BindingCommand<java.lang.Integer> viewModelTabSelectCommand = null;
        boolean viewModelCheckGet = false;
        com.cynolix.bang.binding.command.BindingCommand viewModelExitCommand = null;
        android.databinding.ObservableBoolean viewModelCheck = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.tabSelectCommand
                    viewModelTabSelectCommand = viewModel.tabSelectCommand;
                    // read ViewModel.exitCommand
                    viewModelExitCommand = viewModel.exitCommand;
                    // read ViewModel.check
                    viewModelCheck = viewModel.check;
                }


                // Registered on every pass, so the observed boolean always belongs to the current
                // model, or is null.
                updateRegistration(0, viewModelCheck);


                // A null model or a null check leaves viewModelCheckGet false, which unchecks the
                // second button.
                if (viewModelCheck != null) {
                    // read ViewModel.check.get()
                    viewModelCheckGet = viewModelCheck.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // 0x6 excludes 0x1, so a check flip does not re-attach the group listener or the label
            // click.
            com.cynolix.bang.binding.viewadapter.radiogroup.ViewAdapter.onCheckedChangedCommand(this.radioGroup, viewModelTabSelectCommand);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.label, viewModelExitCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any pending bit. For example, check set to true gives 0x1, which skips the
            // block above and only updates this button.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSecond, viewModelCheckGet);
        }
    }
}
