package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ReportReason3Action implements BindingAction {
    final ReportViewModel owner;

    ReportReason3Action(ReportViewModel owner) {
        this.owner = owner;
    }

    public void call() {
        this.owner.binding.reasonCheck1.setImageResource(2131492915);
        this.owner.binding.reasonCheck2.setImageResource(2131492915);
        this.owner.binding.reasonCheck3.setImageResource(2131492915);
        this.owner.binding.reasonCheck4.setImageResource(2131492916);
        this.owner.binding.reasonCheck5.setImageResource(2131492915);
        this.owner.binding.reasonCheck6.setImageResource(2131492915);
        this.owner.binding.reasonCheck7.setImageResource(2131492915);
        this.owner.reason = this.owner.binding.reasonText4.getText().toString();
    }
}
