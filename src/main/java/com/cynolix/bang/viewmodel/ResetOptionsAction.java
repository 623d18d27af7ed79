/*
 * Selects the first report reason on a ReportViewModel. It marks ivReason1 as checked, marks the
 * other six as unchecked, and stores the first reason's label as owner.reason.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ResetOptionsAction implements BindingAction
{
    final ReportViewModel owner;

    ResetOptionsAction(ReportViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.binding.ivReason1.setImageResource(R.mipmap.ic_check_on);
        owner.binding.ivReason2.setImageResource(R.mipmap.ic_check_off);
        owner.binding.ivReason3.setImageResource(R.mipmap.ic_check_off);
        owner.binding.ivReason4.setImageResource(R.mipmap.ic_check_off);
        owner.binding.ivReason5.setImageResource(R.mipmap.ic_check_off);
        owner.binding.ivReason6.setImageResource(R.mipmap.ic_check_off);
        owner.binding.ivReason7.setImageResource(R.mipmap.ic_check_off);
        // reason takes the label text currently shown, not a code, so what gets stored follows
        // that view's text.
        owner.reason = owner.binding.firstReasonText.getText().toString();
    }
}
