package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.TaskConfirmViewModel;
import com.cynolix.bang.widget.CircleImageView;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the pay-to-publish page, bound to a TaskConfirmViewModel: the order summary, the
 * balance row and the two third-party rows with their check icons, and the confirm button.
 */
public abstract class BaseProfileBinding extends ViewDataBinding {
    /** Check icon of the row whose flag is wechatSelected (Alipay, pay_check_3). */
    @NonNull
    public final ImageView wechatCheck;

    @NonNull
    public final CircleImageView faceImage;

    /** Check icon of the row whose flag is alipaySelected (WeChat, pay_check_2). */
    @NonNull
    public final ImageView alipayCheck;

    /** Check icon of the balance row (pay_check_1). */
    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final RelativeLayout balanceLayout;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView unitPriceText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalPriceText;

    @Bindable
    protected TaskConfirmViewModel mViewModel;

    protected BaseProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView wechatCheck, CircleImageView faceImage, ImageView alipayCheck,
            ImageView checkIcon, RelativeLayout balanceLayout, MyToolbar toolbar,
            TextView confirmText, TextView balanceText, TextView amountText, TextView nameText,
            TextView unitPriceText, TextView titleText, TextView totalPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wechatCheck = wechatCheck;
        this.faceImage = faceImage;
        this.alipayCheck = alipayCheck;
        this.checkIcon = checkIcon;
        this.balanceLayout = balanceLayout;
        this.toolbar = toolbar;
        this.confirmText = confirmText;
        this.balanceText = balanceText;
        this.amountText = amountText;
        this.nameText = nameText;
        this.unitPriceText = unitPriceText;
        this.titleText = titleText;
        this.totalPriceText = totalPriceText;
    }
}
