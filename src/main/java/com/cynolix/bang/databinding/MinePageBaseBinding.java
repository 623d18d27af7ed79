package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.PayRefreshViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the refresh-tool pay page, bound to a PayRefreshViewModel: the tool list, the balance
 * row and the two third-party rows with their check icons, the price and the confirm button.
 */
public abstract class MinePageBaseBinding extends ViewDataBinding {
  /** Check icon of the row whose flag is wechatSelected. */
  @NonNull
  public final ImageView wechatCheck;

  /** Check icon of the row whose flag is alipaySelected. */
  @NonNull
  public final ImageView alipayCheck;

  /** Check icon of the balance row. */
  @NonNull
  public final ImageView balanceIcon;

  @NonNull
  public final RelativeLayout balanceLayout;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /** The tap target of the balance row. */
  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView priceText;

  @Bindable
  protected PayRefreshViewModel viewModel;

  protected MinePageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView wechatCheck, ImageView alipayCheck, ImageView balanceIcon,
      RelativeLayout balanceLayout, RelativeLayout confirmLayout, MyToolbar toolbar,
      RecyclerView recyclerView, NestedScrollView scrollView, TextView closeText,
      TextView balanceText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wechatCheck = wechatCheck;
    this.alipayCheck = alipayCheck;
    this.balanceIcon = balanceIcon;
    this.balanceLayout = balanceLayout;
    this.confirmLayout = confirmLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.closeText = closeText;
    this.balanceText = balanceText;
    this.priceText = priceText;
  }
}
