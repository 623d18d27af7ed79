package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.TaskManagerViewModel;
import com.cynolix.bang.widget.CircleImageView;
import com.cynolix.bang.widget.MyToolbar;
import com.cynolix.bang.widget.SlidingTabLayout;

/**
 * Base for the task manager screen, bound to a TaskManagerViewModel: the user header (avatar,
 * name, uid, release balance, top count, privilege icons, upgrade row), the recharge and upgrade
 * tap targets, and the tab strip with its pager.
 */
public abstract class ActivityTaskManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirstPrivilege;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSecondPrivilege;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvToolAmount;

  @NonNull
  public final TextView tvUid;

  /** The tap target of the upgrade row. */
  @NonNull
  public final TextView refreshText;

  /** Hidden once both privileges are held. */
  @NonNull
  public final TextView layoutUpgrade;

  @NonNull
  public final TextView tvReleaseMoney;

  @NonNull
  public final TextView tvUsername;

  /** The recharge button. */
  @NonNull
  public final TextView recallText;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected TaskManagerViewModel viewModel;

  protected ActivityTaskManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirstPrivilege, CircleImageView ivAvatar, ImageView ivSecondPrivilege,
      MyToolbar toolbar, SlidingTabLayout tabLayout, TextView tvToolAmount, TextView tvUid,
      TextView refreshText, TextView layoutUpgrade, TextView tvReleaseMoney, TextView tvUsername,
      TextView recallText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirstPrivilege = ivFirstPrivilege;
    this.ivAvatar = ivAvatar;
    this.ivSecondPrivilege = ivSecondPrivilege;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.tvToolAmount = tvToolAmount;
    this.tvUid = tvUid;
    this.refreshText = refreshText;
    this.layoutUpgrade = layoutUpgrade;
    this.tvReleaseMoney = tvReleaseMoney;
    this.tvUsername = tvUsername;
    this.recallText = recallText;
    this.viewPager = viewPager;
  }
}
