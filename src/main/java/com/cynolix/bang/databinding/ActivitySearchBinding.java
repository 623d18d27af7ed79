/*
 * Wires the search screen's views to a SearchViewModel: click commands on three views, a text
 * watcher on the keyword field and paired commands on the refresh layout. The public constructor
 * resolves nine views, passes seven of them to SearchBinding, keeps the root and the view bound to
 * backCommand for itself, and queues a first pass. setViewModel stores the model, sets dirty bit
 * 0x1 and schedules executeBindings, which rereads every member from the model and reattaches all
 * of them together. A command field replaced on a live model has no effect until setViewModel or
 * invalidateAll runs again.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.SearchViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds activity_search to a SearchViewModel: back, type dropdown and clear taps, the keyword
 * watcher, and pull-to-refresh (searchCommand, page 1) / load-more (orderCommand, next page).
 * Nothing is observed.
 */
public class ActivitySearchBinding extends SearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are found by tag, slots 6 to 8 by id.
        sViewsWithIds = new SparseIntArray();
        // These three views carry no expressions and reach the base class only as plain
        // references.
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.search_loading_container, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a nine-slot array with slot 0 as the root; the
        // layout must contain each tagged view, because the setTag calls below dereference them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange can always return false; the casts are
        // positional and must follow SearchBinding's constructor order.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (TwinklingRefreshLayout) bindings[5]
            , (EditText) bindings[3]
            , (TabLayout) bindings[6]
            );
        // The binding tags served only the lookup, so each view found by tag gets its tag cleared.
        this.clearButton.setTag(null);
        this.dropdownText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x2 alone passes every 0x3 test in executeBindings, so a
                // pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setViewModel or invalidateAll until the next executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id setViewModel reports; any other id returns false, and a value of another
        // type under id 2 throws ClassCastException.
        if (2 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Null is allowed; the next pass then hands null for every command and for the listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Snapshot and clear under the lock, so a setViewModel arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        BindingCommand viewModelBackCommand = null;
        BindingCommand viewModelTypeCommand = null;
        BindingCommand viewModelClearCommand = null;
        BindingCommand viewModelSearchCommand = null;
        BindingCommand viewModelOrderCommand = null;
        TextViewBindingAdapter.OnTextChanged viewModelKeywordChangedListener = null;

        // 0x3 covers the model bit and the invalidate bit; nothing narrower is tracked, so every
        // member is reread together.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.typeCommand
                    viewModelTypeCommand = viewModel.typeCommand;
                    // read viewModel.clearCommand
                    viewModelClearCommand = viewModel.clearCommand;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                    // read viewModel.orderCommand
                    viewModelOrderCommand = viewModel.orderCommand;
                    // read viewModel.keywordChangedListener
                    viewModelKeywordChangedListener = viewModel.keywordChangedListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackCommand, false);
            ViewAdapter.onClickCommand(this.dropdownText, viewModelTypeCommand, false);
            ViewAdapter.onClickCommand(this.clearButton, viewModelClearCommand, false);
            // The library adapter removes the watcher it installed on the previous pass, so
            // repeated passes do not stack watchers; only the on-change slot is filled.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, viewModelKeywordChangedListener, null, null);
            com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelSearchCommand, viewModelOrderCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
