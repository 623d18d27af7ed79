/*
 * Holds the views of an invite page together with the bindable view model they show. A subclass
 * finds the views and passes them to the constructor, which stores each one in a final field, so
 * the references never change after construction. The fields cover a refresh layout, a notice
 * marquee, the summary texts, a radio group over two panels, and a friend list.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.InviteViewModel;
import com.cynolix.bang.widget.QuickReportMarqueeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base for the invite tab (fragment_invite). InviteViewModel fills the texts, the notice marquee
 * and the friend list; InviteTabCheckListener switches firstPanel and secondPanel.
 */
public abstract class InviteBinding extends ViewDataBinding {
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final QuickReportMarqueeView noticeView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView royaltyText;

  @NonNull
  public final TextView todayFriendsText;

  @NonNull
  public final TextView totalFriendsText;

  @NonNull
  public final TextView todayProfitText;

  @NonNull
  public final TextView totalProfitText;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final View firstPanel;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView firstRateText;

  @NonNull
  public final TextView secondNameText;

  @NonNull
  public final TextView secondRateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View secondPanel;

  @NonNull
  public final TextView firstFriendsTab;

  @NonNull
  public final TextView secondFriendsTab;

  @NonNull
  public final RecyclerView friendList;

  @Bindable
  protected InviteViewModel viewModel;

  /**
   * Each argument must be the view the subclass found for the matching field. Passing them in the
   * wrong order would compile wherever the types agree but would wire the wrong text views.
   */
  protected InviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwinklingRefreshLayout refreshLayout, QuickReportMarqueeView noticeView, TextView tipText,
      TextView royaltyText, TextView todayFriendsText, TextView totalFriendsText,
      TextView todayProfitText, TextView totalProfitText, RadioGroup tabGroup, View firstPanel,
      TextView firstNameText, TextView firstRateText, TextView secondNameText,
      TextView secondRateText, TextView descriptionText, View secondPanel,
      TextView firstFriendsTab, TextView secondFriendsTab, RecyclerView friendList) {
    // _localFieldCount tells the base class how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.noticeView = noticeView;
    this.tipText = tipText;
    this.royaltyText = royaltyText;
    this.todayFriendsText = todayFriendsText;
    this.totalFriendsText = totalFriendsText;
    this.todayProfitText = todayProfitText;
    this.totalProfitText = totalProfitText;
    this.tabGroup = tabGroup;
    this.firstPanel = firstPanel;
    this.firstNameText = firstNameText;
    this.firstRateText = firstRateText;
    this.secondNameText = secondNameText;
    this.secondRateText = secondRateText;
    this.descriptionText = descriptionText;
    this.secondPanel = secondPanel;
    this.firstFriendsTab = firstFriendsTab;
    this.secondFriendsTab = secondFriendsTab;
    // Every view field is final and set only here, so subclasses read these references but cannot
    // replace them.
    this.friendList = friendList;
  }
}
