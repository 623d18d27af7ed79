/*
 * Toggles the Alipay choice on a PayRefreshViewModel when its bound command fires, keeping the
 * check icon and the owner's alipaySelected flag in step.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ProtocolCheckAction implements BindingAction
{
    final PayRefreshViewModel owner;

    ProtocolCheckAction(PayRefreshViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // Taps are ignored until the refresh list and its data have loaded.
        if (owner.refreshList != null && owner.refreshList.getData() != null) {
            if (owner.alipaySelected) {
                owner.binding.alipayCheck.setImageResource(R.mipmap.ic_check_off);
                owner.alipaySelected = false;
            } else {
                owner.binding.alipayCheck.setImageResource(R.mipmap.ic_check_on);
                owner.alipaySelected = true;
            }
            // WeChat is cleared whichever way Alipay flipped, so both flags are never true after
            // this runs.
            if (owner.wechatSelected) {
                owner.binding.wechatCheck.setImageResource(R.mipmap.ic_check_off);
                owner.wechatSelected = false;
            }
        }
    }
}
