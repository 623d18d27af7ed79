/*
 * Gives code typed handles to the views of the task detail page and holds the TaskViewModel that
 * the layout's binding expressions read. A concrete subclass finds every view in the inflated
 * layout and hands them all to the protected constructor. That constructor passes the binding
 * component, root view and observable-field count up to ViewDataBinding, then stores each view in
 * a final field. Every field but the view model is final and set only in that constructor, so
 * callers can keep the references for the binding's life; the view model is the one field that can
 * change and stays null until assigned.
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

import com.cynolix.bang.viewmodel.TaskViewModel;
import com.cynolix.bang.widget.CircleImageView;
import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the task detail page (activity_task_detail). TaskViewModel fills the texts and switches
 * the layouts by obtain_status; FormPageBinding binds the click commands and the steps list.
 */
public abstract class TaskDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout countdownLayout;
    @NonNull
    public final TextView singleActionButton;
    @NonNull
    public final LinearLayout doubleActionLayout;
    @NonNull
    public final TextView leftActionButton;
    @NonNull
    public final TextView rightActionButton;
    /**
     * pointDataEdit is the only EditText field here, so it is the one view that takes typed input;
     * every other text-bearing field is a plain TextView.
     */
    @NonNull
    public final EditText pointDataEdit;
    /**
     * Contact icon beside the publisher; its click opens the chat.
     */
    @NonNull
    public final ImageView childText;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final LinearLayout bottomActionLayout;
    /**
     * loadingContainer, bottomActionLayout, recheckLayout, vipTipLayout and taskInfoLayout have no
     * counterpart in TaskReleaseDetailBinding, so code written against both pages cannot assume
     * them.
     */
    @NonNull
    public final LinearLayout loadingContainer;
    @NonNull
    public final RelativeLayout recheckLayout;
    @NonNull
    public final LinearLayout obtainedContentLayout;
    @NonNull
    public final RelativeLayout vipTipLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final LinearLayout filledLayout;
    @NonNull
    public final RelativeLayout illustrationLayout;
    @NonNull
    public final LinearLayout taskInfoLayout;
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
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView statusTipText;
    @NonNull
    public final TextView passedAmountText;
    @NonNull
    public final TextView editTitleText;
    @NonNull
    public final TextView submitTitleText;
    @NonNull
    public final TextView filledTitleText;
    @NonNull
    public final TextView illustrationText;
    @NonNull
    public final TextView taskInfoText;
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
    protected TaskViewModel mViewModel;

    /**
     * Parameters arrive in the same order as the fields above. Many share a type (over twenty
     * TextViews and several LinearLayouts), so two swapped arguments still compile; a swap would
     * bind a view to the wrong field, for example statusTipText holding the view meant for
     * countdownText.
     */
    protected TaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout countdownLayout, TextView singleActionButton, LinearLayout doubleActionLayout
        , TextView leftActionButton, TextView rightActionButton, EditText pointDataEdit
        , ImageView childText, CircleImageView avatarImage, LinearLayout bottomActionLayout
        , LinearLayout loadingContainer, RelativeLayout recheckLayout, LinearLayout obtainedContentLayout
        , RelativeLayout vipTipLayout, LinearLayout contentLayout, LinearLayout editLayout
        , LinearLayout filledLayout, RelativeLayout illustrationLayout, LinearLayout taskInfoLayout
        , LinearLayout submitLayout, RelativeLayout linkLayout, LinearLayout obtainedHeaderLayout
        , LineBreakLayout tagView, LineBreakLayout filledImageView, MyToolbar toolbar
        , RecyclerView recyclerView, NestedScrollView scrollView, TextView baseProfitText
        , TextView countdownText, TextView statusTipText, TextView passedAmountText
        , TextView editTitleText, TextView submitTitleText, TextView filledTitleText
        , TextView illustrationText, TextView taskInfoText, TextView statusNameText
        , TextView surplusAmountText, TextView recheckText, TextView pointDataTitleText
        , TextView profitText, TextView auditCycleText, TextView titleText
        , TextView taskNumberText, TextView usernameText, TextView privilegeNameText
        , TextView vipProfitText, TextView vipTipText
        ) {
        // Java requires the super call first; ViewDataBinding keeps the root view and takes
        // _localFieldCount as the number of observable values the subclass will watch, so that
        // count must match what the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments with no null checks or copies; each field gets exactly the view passed
        // in.
        this.countdownLayout = countdownLayout;
        this.singleActionButton = singleActionButton;
        this.doubleActionLayout = doubleActionLayout;
        this.leftActionButton = leftActionButton;
        this.rightActionButton = rightActionButton;
        this.pointDataEdit = pointDataEdit;
        this.childText = childText;
        this.avatarImage = avatarImage;
        this.bottomActionLayout = bottomActionLayout;
        this.loadingContainer = loadingContainer;
        this.recheckLayout = recheckLayout;
        this.obtainedContentLayout = obtainedContentLayout;
        this.vipTipLayout = vipTipLayout;
        this.contentLayout = contentLayout;
        this.editLayout = editLayout;
        this.filledLayout = filledLayout;
        this.illustrationLayout = illustrationLayout;
        this.taskInfoLayout = taskInfoLayout;
        this.submitLayout = submitLayout;
        this.linkLayout = linkLayout;
        this.obtainedHeaderLayout = obtainedHeaderLayout;
        this.tagView = tagView;
        this.filledImageView = filledImageView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.baseProfitText = baseProfitText;
        this.countdownText = countdownText;
        this.statusTipText = statusTipText;
        this.passedAmountText = passedAmountText;
        this.editTitleText = editTitleText;
        this.submitTitleText = submitTitleText;
        this.filledTitleText = filledTitleText;
        this.illustrationText = illustrationText;
        this.taskInfoText = taskInfoText;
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
