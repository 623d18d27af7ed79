/*
 * Item view model for one withdrawal cash channel. The constructor stores the channel bean and its
 * list position, then refreshView reads the bean once to set the button text, the channel icon,
 * the visibility and the radio image. Later changes to the bean do not reach these fields unless
 * refreshView runs again. OnChannelSelectedListener reports a chosen position to the host.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.WithdrawEntity;

public class CashChannelViewModel extends BaseViewModel {
    public WithdrawEntity.DataBean.CashChannelBean channel;
    public String buttonText;
    public Drawable icon;
    /**
     * Stays GONE unless the channel id is 3.
     */
    public int visibility = View.GONE;
    /**
     * Observable, so the radio image can be swapped after binding.
     */
    public ObservableField<Drawable> iconField = new ObservableField<>(context.getResources().getDrawable(R.mipmap.ic_radio));

    int position;
    public BindingCommand bindCommand = new BindingCommand<>(new OpenBindAliAction(this));
    public BindingCommand selectCommand = new BindingCommand<>(new SelectChannelAction(this));

    public interface OnChannelSelectedListener {
        void onChannelChanged(int position);
    }

    public CashChannelViewModel(Context context, WithdrawEntity.DataBean.CashChannelBean cashChannel, int position) {
        super(context);
        this.channel = cashChannel;
        this.position = position;
        refreshView();
    }

    OnChannelSelectedListener listener;

    public void setListener(OnChannelSelectedListener listener) {
        this.listener = listener;
    }

    private void refreshView() {
        // A null or empty account gives the bind label, and any account gives the change-binding
        // label.
        if (TextUtils.isEmpty(channel.getAccount())) {
            buttonText = "去绑定";
        } else {
            buttonText = "更换绑定";
        }

        // Ids other than 2 and 3 leave icon null and visibility at its GONE default.
        if (channel.getId() == 2) {
            icon = context.getResources().getDrawable(R.mipmap.ic_select_weixin);
            visibility = View.GONE;
        } else if (channel.getId() == 3) {
            icon = context.getResources().getDrawable(R.mipmap.ic_select_alipay);
            visibility = View.VISIBLE;
        }

        // The bean's select flag picks ic_radio_on, and an unselected channel gets ic_radio.
        if (channel.isSelect()) {
            this.iconField.set(context.getResources().getDrawable(R.mipmap.ic_radio_on));
        } else {
            this.iconField.set(context.getResources().getDrawable(R.mipmap.ic_radio));
        }

    }
}
