/*
 * Gives code typed handles to the views of the release detail page and holds the
 * TaskReleaseDetailViewModel its layout expressions read. A concrete subclass finds each view and
 * passes all of them, in field order, to the protected constructor. That constructor calls
 * ViewDataBinding with the binding component, root and observable-field count, then stores the
 * views in final fields. The view model is the only field that can change after construction and
 * is null until assigned.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.TaskReleaseDetailViewModel;
import com.cynolix.bang.widget.CircleImageView;
import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for activity_task_release_detail, the same page structure as the task detail.
 * TaskReleaseDetailViewModel fills the texts and switches the layouts by obtain_status; the three
 * bottom buttons are deleteLayout (single), receiveLayout (left) and reviewLayout (right).
 */
public abstract class TaskReleaseDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout countdownLayout;
    /**
     * deleteLayout, receiveLayout and reviewLayout are TextViews despite their names, so only
     * TextView methods apply to them without a cast.
     */
    @NonNull
    public final TextView deleteLayout;
    @NonNull
    public final LinearLayout doubleActionLayout;
    @NonNull
    public final TextView receiveLayout;
    @NonNull
    public final TextView reviewLayout;
    @NonNull
    public final EditText pointDataEdit;
    /**
     * Compared with TaskDetailBinding, this page adds vipIcon, headerLayout, inputLayout,
     * focusHolder and recheckTipLayout, and drops childText, loadingContainer, bottomActionLayout,
     * recheckLayout, vipTipLayout and taskInfoLayout. The two classes share no parent beyond
     * ViewDataBinding, so code for both pages must handle each one separately.
     */
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout recheckTipLayout;
    @NonNull
    public final LinearLayout obtainedContentLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final LinearLayout filledLayout;
    @NonNull
    public final RelativeLayout illustrationLayout;
    @NonNull
    public final LinearLayout focusHolder;
    @NonNull
    public final LinearLayout submitLayout;
    @NonNull
    public final RelativeLayout linkLayout;
    @NonNull
    public final LinearLayout obtainedHeaderLayout;
    @NonNull
    public final LineBreakLayout tagView;
    @NonNull
    public final LineBreakLayout filledImageView;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView baseProfitText;
    /**
     * countdownView is the counterpart of countdownText in TaskDetailBinding; because the names
     * differ, shared code cannot read the same field name from both.
     */
    @NonNull
    public final TextView countdownView;
    @NonNull
    public final TextView statusTipText;
    @NonNull
    public final TextView passedAmountText;
    @NonNull
    public final TextView editTitleText;
    @NonNull
    public final TextView submitTitleText;
    @NonNull
    public final TextView taskInfoText;
    @NonNull
    public final TextView filledTitleText;
    @NonNull
    public final TextView illustrationText;
    @NonNull
    public final TextView statusNameText;
    @NonNull
    public final TextView surplusAmountText;
    @NonNull
    public final TextView recheckText;
    @NonNull
    public final TextView pointDataTitleText;
    @NonNull
    public final TextView profitText;
    @NonNull
    public final TextView auditCycleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView taskNumberText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView privilegeNameText;
    @NonNull
    public final TextView vipProfitText;
    @NonNull
    public final TextView vipTipText;

    @Bindable
    protected TaskReleaseDetailViewModel viewModel;

    /**
     * The argument list holds 46 views, 24 of them TextViews, in exactly the field order. Swapping
     * two of the same type compiles, and the view meant for profitText would then land in
     * vipProfitText.
     */
    protected TaskReleaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout countdownLayout, TextView deleteLayout, LinearLayout doubleActionLayout
        , TextView receiveLayout, TextView reviewLayout, EditText pointDataEdit
        , ImageView vipIcon, CircleImageView avatarImage, LinearLayout contentLayout
        , LinearLayout recheckTipLayout, LinearLayout obtainedContentLayout, RelativeLayout headerLayout
        , LinearLayout inputLayout, LinearLayout editLayout, LinearLayout filledLayout
        , RelativeLayout illustrationLayout, LinearLayout focusHolder, LinearLayout submitLayout
        , RelativeLayout linkLayout, LinearLayout obtainedHeaderLayout, LineBreakLayout tagView
        , LineBreakLayout filledImageView, MyToolbar toolbar, RecyclerView recyclerView
        , NestedScrollView scrollView, TextView baseProfitText, TextView countdownView
        , TextView statusTipText, TextView passedAmountText, TextView editTitleText
        , TextView submitTitleText, TextView taskInfoText, TextView filledTitleText
        , TextView illustrationText, TextView statusNameText, TextView surplusAmountText
        , TextView recheckText, TextView pointDataTitleText, TextView profitText
        , TextView auditCycleText, TextView titleText, TextView taskNumberText
        , TextView usernameText, TextView privilegeNameText, TextView vipProfitText
        , TextView vipTipText
        ) {
        // Java requires super first; ViewDataBinding keeps the root and takes _localFieldCount as
        // the number of observable values the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Straight assignments with no checks; this order mirrors the parameters one to one.
        this.countdownLayout = countdownLayout;
        this.deleteLayout = deleteLayout;
        this.doubleActionLayout = doubleActionLayout;
        this.receiveLayout = receiveLayout;
        this.reviewLayout = reviewLayout;
        this.pointDataEdit = pointDataEdit;
        this.vipIcon = vipIcon;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.recheckTipLayout = recheckTipLayout;
        this.obtainedContentLayout = obtainedContentLayout;
        this.headerLayout = headerLayout;
        this.inputLayout = inputLayout;
        this.editLayout = editLayout;
        this.filledLayout = filledLayout;
        this.illustrationLayout = illustrationLayout;
        this.focusHolder = focusHolder;
        this.submitLayout = submitLayout;
        this.linkLayout = linkLayout;
        this.obtainedHeaderLayout = obtainedHeaderLayout;
        this.tagView = tagView;
        this.filledImageView = filledImageView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.baseProfitText = baseProfitText;
        this.countdownView = countdownView;
        this.statusTipText = statusTipText;
        this.passedAmountText = passedAmountText;
        this.editTitleText = editTitleText;
        this.submitTitleText = submitTitleText;
        this.taskInfoText = taskInfoText;
        this.filledTitleText = filledTitleText;
        this.illustrationText = illustrationText;
        this.statusNameText = statusNameText;
        this.surplusAmountText = surplusAmountText;
        this.recheckText = recheckText;
        this.pointDataTitleText = pointDataTitleText;
        this.profitText = profitText;
        this.auditCycleText = auditCycleText;
        this.titleText = titleText;
        this.taskNumberText = taskNumberText;
        this.usernameText = usernameText;
        this.privilegeNameText = privilegeNameText;
        this.vipProfitText = vipProfitText;
        this.vipTipText = vipTipText;
    }
}
