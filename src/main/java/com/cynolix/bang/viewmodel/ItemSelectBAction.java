/*
 * Click action for the sixth of seven report reasons. It shows the select icon on reason six and
 * un_select on the other six, then stores the sixth label's text in the view model's reason. This
 * way only one reason appears chosen, and reason matches it.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ItemSelectBAction implements BindingAction {
    final ReportViewModel viewModel;

    ItemSelectBAction(ReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.binding.ivReason1.setImageResource(R.mipmap.un_select);
        viewModel.binding.ivReason2.setImageResource(R.mipmap.un_select);
        viewModel.binding.ivReason3.setImageResource(R.mipmap.un_select);
        viewModel.binding.ivReason4.setImageResource(R.mipmap.un_select);
        viewModel.binding.ivReason5.setImageResource(R.mipmap.un_select);
        viewModel.binding.ivReason6.setImageResource(R.mipmap.select);
        viewModel.binding.ivReason7.setImageResource(R.mipmap.un_select);
        viewModel.reason = viewModel.binding.tvReason6.getText().toString();
    }
}
