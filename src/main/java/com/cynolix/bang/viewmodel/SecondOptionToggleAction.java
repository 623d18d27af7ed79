/*
 * Toggles the WeChat choice on a TaskConfirmViewModel when its bound command fires, keeping the
 * check icon and the owner's wechatSelected flag in step.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class SecondOptionToggleAction implements BindingAction
{
    final TaskConfirmViewModel owner;

    SecondOptionToggleAction(TaskConfirmViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // Taps are ignored until an order with data has loaded.
        if (owner.orderEntity != null && owner.orderEntity.getData() != null) {
            if (owner.wechatSelected) {
                owner.binding.wechatCheck.setImageResource(R.mipmap.ic_check_off);
                owner.wechatSelected = false;
            } else {
                owner.binding.wechatCheck.setImageResource(R.mipmap.ic_check_on);
                owner.wechatSelected = true;
            }
            // Alipay is cleared whichever way WeChat flipped, so both flags are never true after
            // this runs.
            if (owner.alipaySelected) {
                owner.binding.alipayCheck.setImageResource(R.mipmap.ic_check_off);
                owner.alipaySelected = false;
            }
        }
    }
}
