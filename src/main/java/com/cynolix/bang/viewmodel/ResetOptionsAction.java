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
        owner.binding.firstCheck.setImageResource(R.mipmap.ic_check_on);
        owner.binding.secondCheck.setImageResource(R.mipmap.ic_check_off);
        owner.binding.thirdCheck.setImageResource(R.mipmap.ic_check_off);
        owner.binding.fourthCheck.setImageResource(R.mipmap.ic_check_off);
        owner.binding.fifthCheck.setImageResource(R.mipmap.ic_check_off);
        owner.binding.sixthCheck.setImageResource(R.mipmap.ic_check_off);
        owner.binding.seventhCheck.setImageResource(R.mipmap.ic_check_off);
        owner.reason = owner.binding.firstReasonText.getText().toString();
    }
}
