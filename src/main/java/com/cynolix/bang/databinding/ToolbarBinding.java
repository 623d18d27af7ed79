package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.AddPricePayViewModel;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Base for the add-quantity pay page, bound to an AddPricePayViewModel: the amount field, the
 * balance row and the two third-party rows with their check icons, and the confirm button (title).
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPrice;

    /** Check icon of the Alipay row (flag confirmed, pay_check_3). */
    @NonNull
    public final ImageView secondSelectImage;

    /** Check icon of the WeChat row (flag polling, pay_check_2). */
    @NonNull
    public final ImageView firstSelectImage;

    /** Check icon of the balance row (flag checking, pay_check_1). */
    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RelativeLayout balanceLayout;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    /** The confirm button. */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final TextView payLabel;

    @NonNull
    public final TextView unitPriceText;

    @Bindable
    protected AddPricePayViewModel viewModel;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etPrice, ImageView secondSelectImage, ImageView firstSelectImage,
            ImageView ivCheck, RelativeLayout balanceLayout, MyToolbar toolbar, TabLayout tabLayout,
            TextView title, TextView balanceText, TextView countLabel, TextView payLabel,
            TextView unitPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = etPrice;
        this.secondSelectImage = secondSelectImage;
        this.firstSelectImage = firstSelectImage;
        this.ivCheck = ivCheck;
        this.balanceLayout = balanceLayout;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.title = title;
        this.balanceText = balanceText;
        this.countLabel = countLabel;
        this.payLabel = payLabel;
        this.unitPriceText = unitPriceText;
    }
}
