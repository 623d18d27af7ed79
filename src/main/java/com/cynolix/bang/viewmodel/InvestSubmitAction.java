/*
 * Validates the unit-price and amount inputs on the release screen, copies their trimmed text into
 * TaskReleaseViewModel, then calls submit.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class InvestSubmitAction implements BindingAction {
    final TaskReleaseViewModel owner;

    InvestSubmitAction(TaskReleaseViewModel taskReleaseViewModel) {
        this.owner = taskReleaseViewModel;
    }

    @Override
    public void call() {
        // When attribute data has not loaded, the click does nothing and shows no message.
        if(owner.attributeData != null && owner.attributeData.getData() != null){
            // The checks stop at the first empty field, so the price prompt wins over the amount
            // prompt. Each prompt uses the only-one toast variant.
            if (TextUtils.isEmpty(owner.binding.etUnitPrice.getText().toString())) {
                ToastUtils.showToastCenterOnlyOne("请输入投放单价");
                return;
            }
            owner.unitPrice = owner.binding.etUnitPrice.getText().toString().trim();
            if (TextUtils.isEmpty(owner.binding.etPutAmount.getText().toString())) {
                ToastUtils.showToastCenterOnlyOne("请输入投放数量");
                return;
            }
            owner.putAmount = owner.binding.etPutAmount.getText().toString().trim();

            owner.submit();
        }
    }
}
