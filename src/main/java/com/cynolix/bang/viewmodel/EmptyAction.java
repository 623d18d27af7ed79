/*
 * BindingAction for ChatViewModel2 whose call has an empty body, so a click bound to it does
 * nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

//空的点击事件
class EmptyAction implements BindingAction {
    final ChatViewModel2 owner;

    EmptyAction(ChatViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
    }
}
