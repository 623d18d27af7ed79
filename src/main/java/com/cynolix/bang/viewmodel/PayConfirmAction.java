/*
 * Validates the add-price form and picks the payment method string, then asks AddPricePayViewModel
 * to submit the order. The owner's checking, polling and confirmed flags are the ticked payment
 * options. The loading flag decides whether checking on its own counts as a choice.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class PayConfirmAction implements BindingAction {
    final AddPricePayViewModel owner;

    PayConfirmAction(AddPricePayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // Nothing happens until the price data has loaded.
        if (owner.priceEntity == null || owner.priceEntity.getData() == null)
            return;
        // payType 1 asks for an amount to add, and any other type asks for a unit price. Only
        // emptiness is checked.
        if (owner.payType == 1) {
            if (TextUtils.isEmpty(owner.binding.etPrice.getText().toString())) {
                ToastUtils.showToastCenterOnlyOne("请填写要追加的数量");
                return;
            }
        } else {
            if (TextUtils.isEmpty(owner.binding.etPrice.getText().toString())) {
                ToastUtils.showToastCenterOnlyOne("请填写要追加的单价");
                return;
            }
        }
        // Without loading, checking on its own is rejected: checking true with polling and
        // confirmed both false shows the tick prompt.
        if (!owner.loading) {
            if (!owner.polling && !owner.confirmed) {
                ToastUtils.showToastCenterOnlyOne("请勾选支付方式");
                return;
            }
        } else if (!owner.checking && !owner.polling && !owner.confirmed) {
            ToastUtils.showToastCenterOnlyOne("请勾选支付方式");
            return;
        }
        // Only these five combinations set payMethod; polling with confirmed, or all three ticked,
        // keep the earlier value. For example, checking plus confirmed gives 1,3.
        if (owner.checking && !owner.polling && !owner.confirmed) {
            owner.payMethod = "1";
        } else if (owner.checking && owner.polling && !owner.confirmed) {
            owner.payMethod = "1,2";
        } else if (owner.checking && !owner.polling && owner.confirmed) {
            owner.payMethod = "1,3";
        } else if (!owner.checking && owner.polling && !owner.confirmed) {
            owner.payMethod = "2";
        } else if (!owner.checking && !owner.polling && owner.confirmed) {
            owner.payMethod = "3";
        }
        owner.submitOrder();
    }
}
