/*
 * Item view model for one VIP plan. Its display strings and text colour are built once, in the
 * constructor, from a VIPOpenEntity VIPTypeBean. Clicks go through clickCommand, which
 * SelectCallback forwards to the SelectListener along with this item's position.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.Gravity;

import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.VIPOpenEntity;

//一个VIP会员布局
public class VipTypeItemViewModel extends BaseViewModel {
    public VIPOpenEntity.DataBean.VIPTypeBean vipType;
    public String originalPriceText;//原价
    public String priceText;//价格
    public String giveText;//赠送的刷新次数
    public int gravity;
    public ObservableField<Integer> textColor = new ObservableField<>();
    public BindingCommand clickCommand = new BindingCommand<>(new SelectCallback(this));
    int position;
    /**
     * Null until setListener is called; while it is null, SelectCallback skips the notification.
     */
    SelectListener listener;

    public VipTypeItemViewModel(Context context, VIPOpenEntity.DataBean.VIPTypeBean vipType, int position) {
        super(context);
        this.vipType = vipType;
        this.position = position;

        updateDisplay();
    }

    /**
     * Runs only from the constructor, so a later change to vipType, including its select flag, is
     * not shown; for example, a price of 30 gives priceText ¥30.
     */
    private void updateDisplay() {
        gravity = Gravity.CENTER;
        giveText = "送" + vipType.getGive_update() + "刷新";
        priceText = "¥" + vipType.getPrice();
        originalPriceText = "¥" + vipType.getOriginal_price();
        if (vipType.isSelect()) {
            textColor.set(context.getResources().getColor(R.color.yellow_selected));
        } else {
            textColor.set(context.getResources().getColor(R.color.text));
        }
    }

    public void setListener(SelectListener l) {
        this.listener = l;
    }

    public interface SelectListener{
        void onSelected(int position);
    }
}
