/*
 * Toggles the member payment option on PayVipViewModel. It flips showMemberRow and its radio
 * image. Each call also clears the recharge option and its image if recharge was checked. It does
 * nothing until vipData and its data are loaded.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class CheckToggleAction implements BindingAction {

    final PayVipViewModel owner;

    CheckToggleAction(PayVipViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

        if (this.owner.vipData == null || this.owner.vipData.getData() == null) {
            return;
        }

        if (this.owner.showMemberRow) {
            this.owner.binding.ivMemberCheck.setImageResource(R.mipmap.ic_radio);
            this.owner.showMemberRow = false;
        } else {
            this.owner.binding.ivMemberCheck.setImageResource(R.mipmap.ic_radio_on);
            this.owner.showMemberRow = true;
        }

        // This runs whether member was just turned on or off.
        if (this.owner.showRechargeRow) {
            this.owner.binding.rechargeCheckImage.setImageResource(R.mipmap.ic_radio);
            this.owner.showRechargeRow = false;
        }
    }
}
