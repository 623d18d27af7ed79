package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.PayVipViewModel;
import com.cynolix.bang.widget.CircleImageView;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the VIP pay page, bound to a PayVipViewModel: user header, one tab and one plan list
 * per kind, the balance row and the two third-party rows with their check icons, the price and
 * the confirm button.
 */
public abstract class HomePageBaseBinding extends ViewDataBinding {
  /** Check icon of the row whose flag is showMemberRow. */
  @NonNull
  public final ImageView ivMemberCheck;

  @NonNull
  public final CircleImageView ivAvatar;

  /** Check icon of the row whose flag is showRechargeRow. */
  @NonNull
  public final ImageView rechargeCheckImage;

  /** Check icon of the balance row (flag showBalanceRow). */
  @NonNull
  public final ImageView balanceCheckImage;

  @NonNull
  public final RelativeLayout balancePayLayout;

  /** The tap target of the balance row. */
  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final RecyclerView shangrenRecyclerView;

  @NonNull
  public final RecyclerView darenRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  /** The confirm button. */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvOpenStatus;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected PayVipViewModel viewModel;

  protected HomePageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMemberCheck, CircleImageView ivAvatar, ImageView rechargeCheckImage,
      ImageView balanceCheckImage, RelativeLayout balancePayLayout, RelativeLayout payLayout,
      MyToolbar toolbar, RecyclerView shangrenRecyclerView, RecyclerView darenRecyclerView,
      NestedScrollView scrollView, TabLayout tabLayout, TextView cancelText, TextView tvBalance,
      TextView tvUsername, TextView tvOpenStatus, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberCheck = ivMemberCheck;
    this.ivAvatar = ivAvatar;
    this.rechargeCheckImage = rechargeCheckImage;
    this.balanceCheckImage = balanceCheckImage;
    this.balancePayLayout = balancePayLayout;
    this.payLayout = payLayout;
    this.toolbar = toolbar;
    this.shangrenRecyclerView = shangrenRecyclerView;
    this.darenRecyclerView = darenRecyclerView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.cancelText = cancelText;
    this.tvBalance = tvBalance;
    this.tvUsername = tvUsername;
    this.tvOpenStatus = tvOpenStatus;
    this.tvPrice = tvPrice;
  }
}
