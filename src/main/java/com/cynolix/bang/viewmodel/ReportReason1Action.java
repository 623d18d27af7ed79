/*
 * Selects the second reason on the report screen by turning on ivReason2's radio icon and
 * resetting the other six icons.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ReportReason1Action implements BindingAction {
    final ReportViewModel owner;

    ReportReason1Action(ReportViewModel owner) {
        this.owner = owner;
    }

    public void call() {
        this.owner.binding.ivReason1.setImageResource(R.mipmap.ic_radio);
        this.owner.binding.ivReason2.setImageResource(R.mipmap.ic_radio_on);
        this.owner.binding.ivReason3.setImageResource(R.mipmap.ic_radio);
        this.owner.binding.ivReason4.setImageResource(R.mipmap.ic_radio);
        this.owner.binding.ivReason5.setImageResource(R.mipmap.ic_radio);
        this.owner.binding.ivReason6.setImageResource(R.mipmap.ic_radio);
        this.owner.binding.ivReason7.setImageResource(R.mipmap.ic_radio);
        // Stores the displayed label of reasonText2 as ReportViewModel.reason, so the value sent
        // follows the layout's text.
        this.owner.reason = this.owner.binding.reasonText2.getText().toString();
    }
}
