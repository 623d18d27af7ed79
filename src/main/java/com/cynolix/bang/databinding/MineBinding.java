/*
 * Holds the mine tab's views as public fields for code that reaches them through the binding, plus
 * the protected bindable view model slot. A concrete subclass resolves each view and passes them
 * all, with the local field count, to the constructor, which only stores them.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.UserIndexViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base for the mine tab (fragment_mine). UserIndexViewModel writes the user data straight into
 * these views; the subclass binds its commands to the entries.
 */
public abstract class MineBinding extends ViewDataBinding {
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final ImageView ivPrivilegeIcon;

  @NonNull
  public final ImageView ivPrivilegeLabel;

  @NonNull
  public final TextView tvUserMoney;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvMessageCount;

  @Bindable
  protected UserIndexViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch, forwarded
   * unchanged to ViewDataBinding. Each view is stored exactly as passed.
   */
  protected MineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwinklingRefreshLayout refreshLayout, View contentView, ImageView ivAvatar,
      TextView tvUsername, TextView tvUid, ImageView ivPrivilegeIcon, ImageView ivPrivilegeLabel,
      TextView tvUserMoney, TextView tvIncome, TextView tvMessageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.contentView = contentView;
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
    this.tvUid = tvUid;
    this.ivPrivilegeIcon = ivPrivilegeIcon;
    this.ivPrivilegeLabel = ivPrivilegeLabel;
    this.tvUserMoney = tvUserMoney;
    this.tvIncome = tvIncome;
    this.tvMessageCount = tvMessageCount;
  }
}
