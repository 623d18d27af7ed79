package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.viewmodel.FeedbackViewModel;
import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binding whose only data binding is the submit command on textView. It observes no fields.
 */
public class ActivityFeedbackBinding extends FeedBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indexes 2 to 4 are mapped by id. Indexes 0 and 1 are found through layout tags.
        viewIdMap.put(R.id.layoutTitle, 2);
        viewIdMap.put(R.id.editText, 3);
        viewIdMap.put(R.id.lineBreakLayout, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // Dirty Markers
    private long dirtyFlags = -1L;

    /**
     * <p>Maps the views of the given root and sets up the data bindings.</p>
     *
     * @param component The data bind component used for view binding.
     * @param view      The view to set the data bind to.
     */
    public ActivityFeedbackBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 5 must exceed the highest index used, which is 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
    }

    /**
     * <p>Private constructor.</p>
     *
     * @param component The data bind component used for view binding.
     * @param view      The view to set the data bind to.
     * @param bindings  The array of view where the binding is performed.
     */
    private ActivityFeedbackBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 0 observed local fields, matching onFieldChange always returning false.
        super(component, view, 0
                , (EditText) bindings[3]
                , (LineBreakLayout) bindings[4]
                , (MyToolbar) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only tag-found views get their tag cleared. Views mapped by id keep theirs.
        this.textView.setTag(null);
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
            // 0x2 is invalidate-all and is included in the 3L mask below.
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
            setViewModel((FeedbackViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * <p>Setter for the "FeedbackViewModel" viewModel property.</p>
     *
     * <p>Caution: The viewModel may be null.</p>
     *
     * @param viewModel The viewModel field which will be set.
     */
    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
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

        synchronized (this) {
            // save dirty flag to work with
            dirtyFlags = this.dirtyFlags;
            // reset dirty flag
            this.dirtyFlags = 0L;
        }

        FeedbackViewModel viewModel = this.viewModel;
        // Starts null, so a missing model binds a null command.
        BindingCommand viewModelSubmitCommandRequire = null;

        // read view model
        long viewModelVar = (dirtyFlags & 3L);
        // 3L is viewModel plus invalidate-all, the only events that change the command.
        if (viewModelVar != 0 && viewModel != null) {
            // read FeedbackViewModel.submitCommand
            viewModelSubmitCommandRequire = viewModel.submitCommand;
        }

        // Update view
        if (viewModelVar != 0) {
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textView, viewModelSubmitCommandRequire, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
