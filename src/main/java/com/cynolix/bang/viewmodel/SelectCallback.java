/*
 * Click command of a VipTypeItemViewModel. It passes the item's position to its SelectListener,
 * and does nothing while setListener has not supplied one.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

/**
 * 选择的时候变化
 */
class SelectCallback implements BindingAction {
    final VipTypeItemViewModel owner;

    SelectCallback(VipTypeItemViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if(owner.listener!=null) {
            owner.listener.onSelected(owner.position);
        }
    }
}
