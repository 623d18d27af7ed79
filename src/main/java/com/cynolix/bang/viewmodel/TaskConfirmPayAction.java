/*
 * Checks the payment choice on the task confirm screen, encodes the selected methods into
 * payMethod, then asks TaskConfirmViewModel to place the order. Nothing happens until orderEntity
 * has loaded data.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.ToastUtils;

class TaskConfirmPayAction implements BindingAction {
    final TaskConfirmViewModel owner;

    TaskConfirmPayAction(TaskConfirmViewModel owner) {
        this.owner = owner;
    }

    public void call() {
        if (this.owner.orderEntity != null && this.owner.orderEntity.getData() != null) {
            // When balance payment is unavailable, alipay or wechat must be ticked. When it is
            // available, any one of the three will do. Otherwise a centred toast is shown and the
            // method returns.
            if (!this.owner.hasBalancePayment) {
                if (!this.owner.alipaySelected && !this.owner.wechatSelected) {
                    ToastUtils.showToastCenterOnlyOne("请勾选支付方式");
                    return;
                }
            } else if (!this.owner.balanceSelected && !this.owner.alipaySelected && !this.owner.wechatSelected) {
                ToastUtils.showToastCenterOnlyOne("请勾选支付方式");
                return;
            }

            // Codes are balance "1", alipay "2" and wechat "3", with balance plus one other joined
            // by a comma: balance with alipay gives "1,2". Any other mix, such as alipay with
            // wechat, leaves payMethod as it was.
            if (this.owner.balanceSelected && !this.owner.alipaySelected && !this.owner.wechatSelected) {
                this.owner.payMethod = "1";
            } else if (this.owner.balanceSelected && this.owner.alipaySelected && !this.owner.wechatSelected) {
                this.owner.payMethod = "1,2";
            } else if (this.owner.balanceSelected && !this.owner.alipaySelected && this.owner.wechatSelected) {
                this.owner.payMethod = "1,3";
            } else if (!this.owner.balanceSelected && this.owner.alipaySelected && !this.owner.wechatSelected) {
                this.owner.payMethod = "2";
            } else if (!this.owner.balanceSelected && !this.owner.alipaySelected && this.owner.wechatSelected) {
                this.owner.payMethod = "3";
            }

            this.owner.requestUnifiedOrder();
        }

    }
}
