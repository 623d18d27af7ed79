package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.viewmodel.TaskReleaseViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binding that wires text watchers and click commands from a TaskReleaseViewModel. It observes no
 * fields, so only setViewModel or invalidateAll trigger a rebind.
 */
public class ActivityTaskRelease2Binding2 extends ActivityTaskRelease2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Views with these ids go to the given indexes of the bindings array. Indexes 0 to 7 are
        // found through layout tags instead.
        viewIdMap.put(R.id.layoutTitle, 8);
        viewIdMap.put(R.id.layoutActions, 9);
        viewIdMap.put(R.id.tv_task0After, 10);
        viewIdMap.put(R.id.tv_task0yuan, 11);
        viewIdMap.put(R.id.tvCircle1, 12);
        viewIdMap.put(R.id.tv_task1After, 13);
        viewIdMap.put(R.id.tv_task1Value, 14);
        viewIdMap.put(R.id.tv_task1yuan, 15);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final RelativeLayout layoutFirst;

    @NonNull
    private final RelativeLayout layoutSecond;

    @NonNull
    private final RelativeLayout layoutThird;

    @NonNull
    private final RelativeLayout layoutFourth;

    // Dirty Markers
    private long dirtyFlags = -1L;

    /**
     * <p>Maps the views of the given root and sets up the data bindings.</p>
     *
     * @param component The data bind component used for view binding.
     * @param view      The view to set the data bind to.
     */
    public ActivityTaskRelease2Binding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // 16 must exceed the highest index used, which is 15.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, includedLayouts, viewIdMap));
    }

    /**
     * <p>Private constructor.</p>
     *
     * @param component The data bind component used for view binding.
     * @param view      The view to set the data bind to.
     * @param bindings  The array of view where the binding is performed.
     */
    private ActivityTaskRelease2Binding2(DataBindingComponent component, View view, Object[] bindings) {
        // 0 observed local fields, matching onFieldChange always returning false. The argument
        // order follows the super constructor's parameters, not the index order.
        super(component, view, 0
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (RelativeLayout) bindings[9]
                , (MyToolbar) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
        );
        // Only tag-found views (indexes 0 to 7) get their tag cleared. Views mapped by id keep
        // theirs.
        this.etPutAmount.setTag(null);
        this.etUnitPrice.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutFirst = (RelativeLayout) bindings[4];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (RelativeLayout) bindings[5];
        this.layoutSecond.setTag(null);
        this.layoutThird = (RelativeLayout) bindings[6];
        this.layoutThird.setTag(null);
        this.layoutFourth = (RelativeLayout) bindings[7];
        this.layoutFourth.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(view);
        // Invalidate all the bindings.
        invalidateAll();
    }

    /**
     * <p>Requests a rebind of the bindings on the next frame.</p>
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. The 3L mask in executeBindings includes it, so every
            // binding is applied on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * <p>Check the views have pending bindings.</p>
     *
     * @return true if there are bindings that have not yet been executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Callback method which will be executed when an observed field changes.</p>
     *
     * @param localFieldId The local id of the observed field.
     * @param object       The observable target which the binding system listens to.
     * @param fieldId      The id of the changed property.
     * @return always false, no field is observed here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change is ever handled here.
        return false;
    }

    /**
     * <p>Callback to the viewModel.</p>
     *
     * @param variableId The id of the variable to be assigned.
     * @param value      The object value of the viewModel.
     * @return true if the value was set or false if variableId does not match one of
     * the declared variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. A value of another type throws ClassCastException.
        if (2 == variableId) {
            setViewModel((TaskReleaseViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * <p>Setter for the "TaskReleaseViewModel" viewModel property.</p>
     *
     * <p>Caution: The viewModel may be null.</p>
     *
     * @param viewModel The viewModel field which will be set.
     */
    public void setViewModel(@Nullable TaskReleaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0 marks a new model. The id passed to notifyPropertyChanged matches the one
            // setVariable accepts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * <p>View binding as well as data binding occurs here.</p>
     */
    @Override
    protected void executeBindings() {
        // dirty flag
        long dirtyFlags;

        // Snapshot and clear under the lock, so a bit set during the update survives for the next
        // pass.
        synchronized (this) {
            // save dirty flag to work with
            dirtyFlags = this.dirtyFlags;
            // reset dirty flag
            this.dirtyFlags = 0L;
        }

        TaskReleaseViewModel viewModel = this.viewModel;
        // 3L is viewModel plus invalidate-all. The watchers and commands depend only on the model
        // reference.
        long viewModelVar = (dirtyFlags & 3L);
        TextViewBindingAdapter.OnTextChanged viewModelUnitPriceWatcherRequire;
        BindingCommand viewModelRepeatCommandRequire;
        BindingCommand viewModelUnitPriceCommandRequire;
        TextViewBindingAdapter.OnTextChanged viewModelPutAmountWatcherRequire;
        BindingCommand viewModelSubmitCycleCommandRequire;
        BindingCommand viewModelPutAmountCommandRequire;
        BindingCommand viewModelShenheCycleCommandRequire;

        // read view model
        if (viewModelVar != 0 && viewModel != null) {
            // read TaskReleaseViewModel.unitPriceWatcher
            viewModelUnitPriceWatcherRequire = viewModel.unitPriceWatcher;
            // read TaskReleaseViewModel.repeatCommand
            viewModelRepeatCommandRequire = viewModel.repeatCommand;
            // read TaskReleaseViewModel.unitPriceCommand
            viewModelUnitPriceCommandRequire = viewModel.unitPriceCommand;
            // read TaskReleaseViewModel.putAmountWatcher
            viewModelPutAmountWatcherRequire = viewModel.putAmountWatcher;
            // read TaskReleaseViewModel.submitCycleCommand
            viewModelSubmitCycleCommandRequire = viewModel.submitCycleCommand;
            // read TaskReleaseViewModel.putAmountCommand
            viewModelPutAmountCommandRequire = viewModel.putAmountCommand;
            // read TaskReleaseViewModel.shenheCycleCommand
            viewModelShenheCycleCommandRequire = viewModel.shenheCycleCommand;
        } else {
            // A null model binds null watchers and commands to every view.
            viewModelShenheCycleCommandRequire = null;
            viewModelUnitPriceWatcherRequire = null;
            viewModelRepeatCommandRequire = null;
            viewModelUnitPriceCommandRequire = null;
            viewModelPutAmountWatcherRequire = null;
            viewModelSubmitCycleCommandRequire = null;
            viewModelPutAmountCommandRequire = null;
        }

        // Update view
        if (viewModelVar != 0) {
            // The watcher goes in the on-text-changed slot. The before, after and
            // attribute-changed slots get null.
            TextViewBindingAdapter.setTextWatcher(this.etPutAmount, null, viewModelPutAmountWatcherRequire, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etUnitPrice, null, viewModelUnitPriceWatcherRequire, null, null);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutFirst, viewModelPutAmountCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutSecond, viewModelSubmitCycleCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutThird, viewModelShenheCycleCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutFourth, viewModelRepeatCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubmit, viewModelUnitPriceCommandRequire, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
