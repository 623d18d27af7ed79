/*
 * Connects the home page layout to a PayVipViewModel: five views get click commands from the view
 * model, and two RecyclerViews are filled from its two observable lists through one shared item
 * binding. Changes are tracked as bits in mDirtyFlags. setViewModel, the two list-change callbacks
 * and invalidateAll set bits and ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock and reapplies only the parts the bits cover. The constructor maps the
 * view tree into a 20-slot array, passes most views to the base class, clears their tags and calls
 * invalidateAll so the first pass runs every section.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;

import com.cynolix.bang.viewmodel.PayVipViewModel;

public class HomePageBinding extends HomePageBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to indexes in the bindings array built by mapBindings: slots 8 to 19 are found
     * by id, while slots 0 to 7 are the views with bindings, which is why the constructor clears
     * their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynolix.bang.R.id.toolbar, 8);
        sViewsWithIds.put(com.cynolix.bang.R.id.header_layout, 9);
        // This id comes from the imported android.support.design.R class, not from
        // com.cynolix.bang.R like the other entries.
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(com.cynolix.bang.R.id.iv_avatar, 11);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_vip_text_12, 12);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_vip_text_13, 13);
        sViewsWithIds.put(com.cynolix.bang.R.id.tab_layout, 14);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_text_1, 15);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_check_1, 16);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_text_2, 17);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_check_2, 18);
        sViewsWithIds.put(com.cynolix.bang.R.id.pay_check_3, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    /**
     * mboundView4, mboundView6 and mboundView7 are kept only so executeBindings can attach the
     * agreement, select-shangren and select-daren click commands.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    public HomePageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size and matches the highest index used (19) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HomePageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two observable lists registered as local fields 0
        // and 1 in executeBindings; the casts must follow the base constructor's parameter order,
        // so moving a slot here means moving it in the base class too.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[19]
            , (com.cynolix.bang.widget.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.cynolix.bang.widget.MyToolbar) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[10]
            , (android.support.design.widget.TabLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tag on each bound view removes the marker that mapBindings used to find it,
        // so the marker does not stay on the live view.
        this.payLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.shangrenRecyclerView.setTag(null);
        this.darenRecyclerView.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned, because the binding pass it
        // schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" bit: it falls inside every mask in executeBindings (0xf,
                // 0xc, 0xd, 0xe and 0x8), so one pass reads all commands and both lists and also
                // sets the layout managers. This assignment replaces the all-ones initial value of
                // the field.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts; any other id returns false and
        // leaves the state unchanged.
        if (2 == variableId) {
            setViewModel((PayVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls in masks 0xc, 0xd and 0xe. A new view model therefore rebinds all five click
     * commands and both adapters, but not the layout managers (0x8 only). Passing null clears the
     * commands and lists on the next pass.
     */
    public void setViewModel(@Nullable PayVipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the shangren list and 1 is the daren list, matching the ids given to
     * updateRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShangrenItems((android.databinding.ObservableList<com.cynolix.bang.viewmodel.VipTypeItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelDarenItems((android.databinding.ObservableList<com.cynolix.bang.viewmodel.VipTypeItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShangrenItems(android.databinding.ObservableList<com.cynolix.bang.viewmodel.VipTypeItemViewModel> ViewModelShangrenItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; the result tells the caller whether anything was
        // marked.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 passes only masks 0xf and 0xd. For example, adding an item to
                    // shangrenItems re-reads that list and resets its adapter, while the commands
                    // (0xc) and the daren list (0xe) are skipped.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDarenItems(android.databinding.ObservableList<com.cynolix.bang.viewmodel.VipTypeItemViewModel> ViewModelDarenItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 passes only masks 0xf and 0xe, so only the daren list and its adapter
                    // are refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them in one locked step means a change that arrives during
        // the pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the pass on one view model even if setViewModel runs meanwhile.
        com.cynolix.bang.viewmodel.PayVipViewModel viewModel = this.viewModel;
        com.cynolix.bang.binding.command.BindingCommand viewModelSelectDarenCommand = null;
        android.databinding.ObservableList<com.cynolix.bang.viewmodel.VipTypeItemViewModel> viewModelShangrenItems = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelAgreementCommand = null;
        android.databinding.ObservableList<com.cynolix.bang.viewmodel.VipTypeItemViewModel> viewModelDarenItems = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelPayCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.cynolix.bang.viewmodel.VipTypeItemViewModel> viewModelItemBinding = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelCancelCommand = null;
        com.cynolix.bang.binding.command.BindingCommand viewModelSelectShangrenCommand = null;

        // 0xf is the union of all four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                // Commands are re-read only for a new view model (0x4) or a full invalidate (0x8),
                // not for list content changes.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectDarenCommand
                            viewModelSelectDarenCommand = viewModel.selectDarenCommand;
                            // read viewModel.agreementCommand
                            viewModelAgreementCommand = viewModel.agreementCommand;
                            // read viewModel.pay
                            viewModelPayCommand = viewModel.pay;
                            // read viewModel.cancelCommand
                            viewModelCancelCommand = viewModel.cancelCommand;
                            // read viewModel.selectShangrenCommand
                            viewModelSelectShangrenCommand = viewModel.selectShangrenCommand;
                        }
                }

                // itemBinding is read under the outer mask alone because both setAdapter calls
                // need it, whichever list changed.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }

                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.shangrenItems
                            viewModelShangrenItems = viewModel.shangrenItems;
                        }
                        // Moves the change listener for local field 0 onto the current shangren
                        // list, or drops it when the view model or list is null, so that later
                        // list edits reach onFieldChange.
                        updateRegistration(0, viewModelShangrenItems);
                }

                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.darenItems
                            viewModelDarenItems = viewModel.darenItems;
                        }
                        updateRegistration(1, viewModelDarenItems);
                }
        }
        // When the view model is null, all five commands are null here and are still passed to the
        // views.
        if ((dirtyFlags & 0xcL) != 0) {

            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.payLayout, viewModelPayCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelAgreementCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelSelectShangrenCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelSelectDarenCommand, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cancelText, viewModelCancelCommand, false);
        }
        // Layout managers are set only on a full invalidate, so replacing the view model keeps the
        // existing managers.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.shangrenRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.darenRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both adapters share viewModelItemBinding; this list's adapter is reset whenever bit
            // 0x1, 0x4 or 0x8 is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.shangrenRecyclerView, viewModelItemBinding, viewModelShangrenItems, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.darenRecyclerView, viewModelItemBinding, viewModelDarenItems, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shangrenItems
        flag 1 (0x2L): viewModel.darenItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
