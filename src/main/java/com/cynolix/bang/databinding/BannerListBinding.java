/*
 * Binds a VipCentreViewModel to a layout with two RecyclerViews. The model's left and right
 * observable lists are fed through one shared item binding. setViewModel, list changes and
 * invalidateAll each OR a bit into dirtyFlags and request a rebind; executeBindings then takes
 * those bits and reapplies only the parts they select. The two lists are observed as local fields
 * 0 and 1, so edits to either one come back through onFieldChange.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynolix.bang.R;
import com.cynolix.bang.viewmodel.VipCentreViewModel;
import com.cynolix.bang.viewmodel.VipItemViewModel;

public class BannerListBinding extends BannerListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 3 to 6 are reached by id only. Slots 1 and 2 are the bound RecyclerViews, whose
        // tags the constructor clears.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.header_layout, 4);
        viewIds.put(R.id.banner_view, 5);
        viewIds.put(R.id.tv_title, 6);
    }

    /**
     * Bits: 0x1 left list changed, 0x2 right list changed, 0x4 view model replaced, 0x8 full
     * invalidate. The methods that change it synchronize on this.
     */
    private long dirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;
    public BannerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private BannerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.cynolix.bang.widget.mzbanner.MZBannerView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.cynolix.bang.widget.MyToolbar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Nonzero so the binding never looks clean before invalidateAll below sets 0x8 for the
        // first full pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.gridView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0xf, 0xd, 0xe and 0x8), so
                // assigning it instead of OR-ing loses nothing.
                dirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setViewModel((VipCentreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VipCentreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes both adapter masks (0xd and 0xe) but not the 0x8 test. A new model
            // therefore swaps the observed lists and adapters without resetting the layout
            // managers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((ObservableList<VipItemViewModel>) object, fieldId);
            case 1 :
                return onSecondItemsChanged((ObservableList<VipItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1; any other id returns false and leaves the bits unchanged.
     */
    private boolean onItemsChanged(ObservableList<VipItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondItemsChanged(ObservableList<VipItemViewModel> ViewModelSecondItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. A change flagged while bindings run then
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableList<VipItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<VipItemViewModel> viewModelItemBinding = null;
        VipCentreViewModel viewModel = this.viewModel;
        android.databinding.ObservableList<VipItemViewModel> viewModelSecondItems = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.leftList
                    viewModelItems = viewModel.leftList;
                    // read ViewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read ViewModel.rightList
                    viewModelSecondItems = viewModel.rightList;
                }


                // 0xd is 0x1 | 0x4 | 0x8. The left list is re-registered when it changed, when the
                // model was replaced or when everything was invalidated, but not for a right-list
                // change (0x2).
                if ((dirtyFlags & 0xdL) != 0) {
                    updateRegistration(0, viewModelItems);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    updateRegistration(1, viewModelSecondItems);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on 0x8, so layout managers are installed after construction or
            // invalidateAll, not on list or model changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.gridView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same 0xd mask as the left registration, so the adapter is given the same
            // list that is being observed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listView, viewModelItemBinding, viewModelItems,
                null,
                null,
                null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, the mirror of the left side.
        if ((dirtyFlags & 0xeL) != 0) {

            // both lists use the same item binding
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.gridView, viewModelItemBinding, viewModelSecondItems,
                null,
                null,
                null);
        }
    }
}
