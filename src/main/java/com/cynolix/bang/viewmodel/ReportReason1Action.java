package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ReportReason1Action implements BindingAction {
    final ReportViewModel owner;

    ReportReason1Action(ReportViewModel owner) {
        this.owner = owner;
    }

    public void call() {
        this.owner.binding.ivReason1.setImageResource(2131492915);
        this.owner.binding.ivReason2.setImageResource(2131492916);
        this.owner.binding.ivReason3.setImageResource(2131492915);
        this.owner.binding.ivReason4.setImageResource(2131492915);
        this.owner.binding.ivReason5.setImageResource(2131492915);
        this.owner.binding.ivReason6.setImageResource(2131492915);
        this.owner.binding.ivReason7.setImageResource(2131492915);
        this.owner.reason = this.owner.binding.reasonText2.getText().toString();
    }
}
