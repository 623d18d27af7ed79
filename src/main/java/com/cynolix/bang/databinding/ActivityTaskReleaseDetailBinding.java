package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.viewmodel.TaskReleaseDetailViewModel;
import com.cynolix.bang.viewmodel.TaskStepViewModel;
import com.cynolix.bang.widget.CircleImageView;
import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binding with eight click commands and a RecyclerView of steps fed from an observable list in
 * TaskReleaseDetailViewModel.
 */
public class ActivityTaskReleaseDetailBinding extends TaskReleaseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indexes 10 to 51 are mapped by view id, some given as raw numeric ids. Indexes 0 to 9
        // come from layout tags.
        viewIdMap.put(R.id.layoutTitle, 10);
        viewIdMap.put(R.id.layoutBiaoTi, 11);
        viewIdMap.put(R.id.layoutActions, 12);
        viewIdMap.put(R.id.labelTrailer, 13);
        viewIdMap.put(R.id.layoutMoneyArrive, 14);
        viewIdMap.put(R.id.detail_content_layout, 15);
        viewIdMap.put(android.support.design.R.id.scrollView, 16);
        viewIdMap.put(R.id.layoutRestAmountCycle, 17);
        viewIdMap.put(R.id.imageHead, 18);
        viewIdMap.put(R.id.layoutSpecific, 19);
        viewIdMap.put(R.id.child_layout, 20);
        viewIdMap.put(R.id.layoutOpt, 21);
        viewIdMap.put(R.id.feedText, 22);
        viewIdMap.put(R.id.layoutTiJiao, 23);
        viewIdMap.put(R.id.layoutKeyWord, 24);
        viewIdMap.put(R.id.lineBreakLayout, 25);
        viewIdMap.put(R.id.layoutWho, 26);
        viewIdMap.put(R.id.textRecord, 27);
        viewIdMap.put(R.id.label_gender, 28);
        viewIdMap.put(R.id.detail_text_shared, 29);
        viewIdMap.put(R.id.taskAreaTitle, 30);
        viewIdMap.put(R.id.layoutGuding, 31);
        viewIdMap.put(R.id.task_head_image, 32);
        viewIdMap.put(R.id.imageVIP, 33);
        viewIdMap.put(R.id.textVIP, 34);
        viewIdMap.put(R.id.page_title, 35);
        viewIdMap.put(R.id.fengmian_right_time, 36);
        viewIdMap.put(R.id.shenheTime, 37);
        viewIdMap.put(R.id.layoutJishi, 38);
        viewIdMap.put(R.id.text_tag_title, 39);
        viewIdMap.put(R.id.text_tag_content, 40);
        viewIdMap.put(R.id.feng_mian_jishi, 41);
        viewIdMap.put(R.id.fengmian_jishi_time, 42);
        viewIdMap.put(R.id.fengMianFirstMaxTime, 43);
        viewIdMap.put(R.id.layoutDingshi, 44);
        viewIdMap.put(R.id.text_dingshi_time_title, 45);
        viewIdMap.put(R.id.startTime, 46);
        viewIdMap.put(R.id.day_minus_content, 47);
        viewIdMap.put(R.id.text_voice_title, 48);
        viewIdMap.put(R.id.feng_mian_voice_content, 49);
        viewIdMap.put(R.id.text_voice_help, 50);
        viewIdMap.put(R.id.replyTime, 51);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView labelFirst;

    @NonNull
    private final TextView labelSecond;

    @NonNull
    private final TextView labelThird;

    @NonNull
    private final TextView labelFourth;

    @NonNull
    private final TextView labelFifth;

    // observable fields
    private static final int VIEW_MODEL_STEPS = 0;

    // Dirty Markers
    private long dirtyFlags = -1L;

    /**
     * <p>Maps the views of the given root and sets up the data bindings.</p>
     *
     * @param component The data bind component used for view binding.
     * @param view      The view to set the data bind to.
     */
    public ActivityTaskReleaseDetailBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 52 must exceed the highest index used, which is 51.
        this(component, view, ViewDataBinding.mapBindings(component, view, 52, includedLayouts, viewIdMap));
    }

    /**
     * <p>Private constructor.</p>
     *
     * @param component The data bind component used for view binding.
     * @param view      The view to set the data bind to.
     * @param bindings  The array of view where the binding is performed.
     */
    private ActivityTaskReleaseDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // One observed local field, the steps list. The argument order follows the super
        // constructor's parameters, not the index order.
        super(component, view, 1
                , (LinearLayout) bindings[13]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (EditText) bindings[39]
                , (ImageView) bindings[35]
                , (CircleImageView) bindings[32]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[11]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[48]
                , (RelativeLayout) bindings[47]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[40]
                , (RelativeLayout) bindings[37]
                , (LinearLayout) bindings[26]
                , (LineBreakLayout) bindings[25]
                , (LineBreakLayout) bindings[46]
                , (MyToolbar) bindings[10]
                , (RecyclerView) bindings[9]
                , (NestedScrollView) bindings[16]
                , (TextView) bindings[22]
                , (TextView) bindings[14]
                , (TextView) bindings[20]
                , (TextView) bindings[28]
                , (TextView) bindings[44]
                , (TextView) bindings[45]
                , (TextView) bindings[51]
                , (TextView) bindings[49]
                , (TextView) bindings[50]
                , (TextView) bindings[18]
                , (TextView) bindings[29]
                , (TextView) bindings[42]
                , (TextView) bindings[41]
                , (TextView) bindings[27]
                , (TextView) bindings[31]
                , (TextView) bindings[24]
                , (TextView) bindings[30]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[23]
                , (TextView) bindings[36]
        );
        // Only tag-found views (indexes 0 to 9) get their tag cleared.
        this.deleteLayout.setTag(null);
        this.receiveLayout.setTag(null);
        this.reviewLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelFirst = (TextView) bindings[4];
        this.labelFirst.setTag(null);
        this.labelSecond = (TextView) bindings[5];
        this.labelSecond.setTag(null);
        this.labelThird = (TextView) bindings[6];
        this.labelThird.setTag(null);
        this.labelFourth = (TextView) bindings[7];
        this.labelFourth.setTag(null);
        this.labelFifth = (TextView) bindings[8];
        this.labelFifth.setTag(null);
        this.recyclerView.setTag(null);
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
            // 0x4 is invalidate-all. It is the only bit that also sets the layout manager.
            dirtyFlags = 0x4L;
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
     * @return true if the change has been handled otherwise false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case VIEW_MODEL_STEPS: {
                // Unchecked cast. This slot is only ever registered with viewModel.steps.
                return onListChanged((ObservableList<TaskStepViewModel>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * <p>Listener for {@code TaskReleaseDetailViewModel#steps}</p>
     *
     * @param object         The observable target which the binding system listens to.
     * @param observeFieldId The id of the changed property.
     * @return true if the callback has been handled otherwise false.
     */
    private boolean onListChanged(ObservableList<TaskStepViewModel> object, int observeFieldId) {
        // Only fieldId 0 marks the steps bit. Other ids are ignored.
        switch (observeFieldId) {
            case 0 /* TaskReleaseDetailViewModel#steps */ : {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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
            setViewModel((TaskReleaseDetailViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * <p>Setter for the "TaskReleaseDetailViewModel" viewModel property.</p>
     *
     * <p>Caution: The viewModel may be null.</p>
     *
     * @param viewModel The viewModel field which will be set.
     */
    public void setViewModel(@Nullable TaskReleaseDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a new model. It falls inside both the 6L and the 7L masks.
            dirtyFlags |= 0x2L;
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

        // Snapshot and clear under the lock. A list change during the update sets bit 0 again and
        // causes another pass.
        synchronized (this) {
            // save dirty flag to work with
            dirtyFlags = this.dirtyFlags;
            // reset dirty flag
            this.dirtyFlags = 0L;
        }

        TaskReleaseDetailViewModel viewModel = this.viewModel;
        // 7L is steps, viewModel and invalidate-all.
        long viewModelVar = (dirtyFlags & 7L);
        BindingCommand viewModelDeleteCommandRequire;
        BindingCommand viewModelReceiveCommandRequire;
        BindingCommand viewModelReviewCommandRequire;
        BindingCommand viewModelCancelCommandRequire;
        BindingCommand viewModelSubmitCommandRequire;
        BindingCommand viewModelCopyCommandRequire;
        BindingCommand viewModelShareCommandRequire;
        BindingCommand viewModelRepeatCommandRequire;
        ObservableList viewModelSteps;
        ItemBinding viewModelStepItemViewRequire;

        // read view model
        if (viewModelVar != 0) {
            // 6L re-reads the commands only when the model is replaced or everything is
            // invalidated. A list change alone leaves them null here, and they are never applied,
            // because the click wiring uses the same 6L mask.
            if ((dirtyFlags & 6L) != 0 && viewModel != null) {
                // read TaskReleaseDetailViewModel.reviewCommand
                viewModelReviewCommandRequire = viewModel.reviewCommand;
                // read TaskReleaseDetailViewModel.deleteCommand
                viewModelDeleteCommandRequire = viewModel.deleteCommand;
                // read TaskReleaseDetailViewModel.shareCommand
                viewModelShareCommandRequire = viewModel.shareCommand;
                // read TaskReleaseDetailViewModel.copyCommand
                viewModelCopyCommandRequire = viewModel.copyCommand;
                // read TaskReleaseDetailViewModel.cancelCommand
                viewModelCancelCommandRequire = viewModel.cancelCommand;
                // read TaskReleaseDetailViewModel.submitCommand
                viewModelSubmitCommandRequire = viewModel.submitCommand;
                // read TaskReleaseDetailViewModel.repeatCommand
                viewModelRepeatCommandRequire = viewModel.repeatCommand;
                // read TaskReleaseDetailViewModel.receiveCommand
                viewModelReceiveCommandRequire = viewModel.receiveCommand;
            } else {
                viewModelCancelCommandRequire = null;
                viewModelSubmitCommandRequire = null;
                viewModelRepeatCommandRequire = null;
                viewModelReceiveCommandRequire = null;
                viewModelReviewCommandRequire = null;
                viewModelDeleteCommandRequire = null;
                viewModelShareCommandRequire = null;
                viewModelCopyCommandRequire = null;
            }
            // The list and its item binding are re-read on any bit in 7L, so a list change always
            // uses the current model.
            if (viewModel != null) {
                // read TaskReleaseDetailViewModel.steps
                viewModelSteps = viewModel.steps;
                // read TaskReleaseDetailViewModel.stepItemView
                viewModelStepItemViewRequire = viewModel.stepItemView;
            } else {
                viewModelSteps = null;
                viewModelStepItemViewRequire = null;
            }

            // Re-registers the list listener on every pass with a set bit. With a null model
            // nothing is observed in this slot.
            updateRegistration(VIEW_MODEL_STEPS, viewModelSteps);
        } else {
            viewModelCancelCommandRequire = null;
            viewModelSubmitCommandRequire = null;
            viewModelRepeatCommandRequire = null;
            viewModelReceiveCommandRequire = null;
            viewModelReviewCommandRequire = null;
            viewModelDeleteCommandRequire = null;
            viewModelShareCommandRequire = null;
            viewModelCopyCommandRequire = null;
            viewModelStepItemViewRequire = null;
            viewModelSteps = null;
        }

        // Update view
        if ((dirtyFlags & 6L) != 0) {
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deleteLayout, viewModelDeleteCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.receiveLayout, viewModelReceiveCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.reviewLayout, viewModelReviewCommandRequire, false);
            // labelFirst to labelFifth take the cancel, submit, copy, share and repeat commands,
            // in that order.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.labelFirst, viewModelCancelCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.labelSecond, viewModelSubmitCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.labelThird, viewModelCopyCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.labelFourth, viewModelShareCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.labelFifth, viewModelRepeatCommandRequire, false);
        }
        // Runs only on invalidate-all, so the linear layout manager is set on the first pass
        // rather than on every list change.
        if ((dirtyFlags & 4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if (viewModelVar != 0) {
            // Also runs after a list change, handing the adapter the current list and item
            // binding. Both are null when there is no model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelStepItemViewRequire, viewModelSteps, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.steps
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
