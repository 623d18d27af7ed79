/*
 * Maps the report layout into ReportBinding and attaches click commands to the eight views found
 * by tag. The content edit text, seven reason images, seven reason texts, the photo
 * LineBreakLayout and the toolbar go to the base class. The seven row layouts at slots 1 to 7 each
 * take one ReportViewModel command, and the text view at slot 8 takes submitCommand. A new view
 * model sets 0x1 and invalidateAll sets 0x2. executeBindings snapshots the bits and, if either is
 * set, rereads all eight commands and reattaches them; no observable is registered.
 */
package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.binding.viewadapter.view.ViewAdapter;
import com.cynolix.bang.viewmodel.ReportViewModel;
import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Binds activity_report to a ReportViewModel. Reason rows 1 to 7 take resetCommand, backCommand,
 * photoCommand, imageCommand, deleteImageCommand, cancelCommand and pickCommand (each selects its
 * own reason, whatever the names say); the submit button takes submitCommand. Nothing is observed.
 */
public class ActivityReportBinding extends ReportBinding {

    /**
     * No included layouts are handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are found by tag, slots 9 to 25 by id.
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 9 to 25 in order: the toolbar, the content, the photo view, the seven
        // images, then the seven texts.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.report_content, 10);
        sViewsWithIds.put(R.id.report_photo_view, 11);
        sViewsWithIds.put(R.id.report_reason_image_1, 12);
        sViewsWithIds.put(R.id.report_reason_image_2, 13);
        sViewsWithIds.put(R.id.report_reason_image_3, 14);
        sViewsWithIds.put(R.id.report_reason_image_4, 15);
        sViewsWithIds.put(R.id.report_reason_image_5, 16);
        sViewsWithIds.put(R.id.report_reason_image_6, 17);
        sViewsWithIds.put(R.id.report_reason_image_7, 18);
        sViewsWithIds.put(R.id.report_reason_text_1, 19);
        sViewsWithIds.put(R.id.report_reason_text_2, 20);
        sViewsWithIds.put(R.id.report_reason_text_3, 21);
        sViewsWithIds.put(R.id.report_reason_text_4, 22);
        sViewsWithIds.put(R.id.report_reason_text_5, 23);
        sViewsWithIds.put(R.id.report_reason_text_6, 24);
        sViewsWithIds.put(R.id.report_reason_text_7, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The row fields are read by executeBindings, which attaches one command to each row.
     */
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
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * The submit view sits in slot 8, the last tagged slot.
     */
    @NonNull
    private final TextView mboundView8;

    public ActivityReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indices 0 to 25, and the highest is the seventh reason text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is not the slot order: reason text 1 (slot 19) comes right after the
        // content edit and before the images, and the photo layout and the toolbar sit among the
        // text slots.
        super(bindingComponent, root, 0
            , (EditText) bindings[10]
            , (TextView) bindings[19]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (LineBreakLayout) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (MyToolbar) bindings[9]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            );
        // Tags are cleared on the root and on all eight tagged views before the first bind.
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
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // The first pass comes from bit 0x2, set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 alone triggers the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Bindings count as pending while any bit remains, until executeBindings clears
                // them.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setViewModel through a cast that throws for anything other than a
        // ReportViewModel; any other id returns false.
        if (2 == variableId) {
            setViewModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the new model, and it passes the 0x3 test below.
            mDirtyFlags |= 0x1L;
        }
        // The notify for id 2 comes before the rebind request.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero observed fields, so there are no changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock, so no bit set by a concurrent setter
        // is dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read into a local means all eight commands come from the same model.
        ReportViewModel viewModel = this.viewModel;
        BindingCommand viewModelResetCommand = null;
        BindingCommand viewModelBackCommand = null;
        BindingCommand viewModelPhotoCommand = null;
        BindingCommand viewModelImageCommand = null;
        BindingCommand viewModelDeleteImageCommand = null;
        BindingCommand viewModelCancelCommand = null;
        BindingCommand viewModelPickCommand = null;
        BindingCommand viewModelSubmitCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // If the model is null, all eight commands stay null and are still passed to their
                // views.
                if (viewModel != null) {
                    // read viewModel.resetCommand
                    viewModelResetCommand = viewModel.resetCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.photoCommand
                    viewModelPhotoCommand = viewModel.photoCommand;
                    // read viewModel.imageCommand
                    viewModelImageCommand = viewModel.imageCommand;
                    // read viewModel.deleteImageCommand
                    viewModelDeleteImageCommand = viewModel.deleteImageCommand;
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.cancelCommand;
                    // read viewModel.pickCommand
                    viewModelPickCommand = viewModel.pickCommand;
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                }
        }
        // Example: a fresh view model gives 0x1, and 0x1 & 0x3 is nonzero, so all eight views are
        // rebound in one pass; there is no separate bit for any row. Commands pair with views by
        // position: mboundView1 to mboundView7 take them in the order they were read, and
        // mboundView8 takes submitCommand.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelResetCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelBackCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelPhotoCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelImageCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelDeleteImageCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelCancelCommand, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelPickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelSubmitCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
