/*
 * Runs a ToolItemViewModel's select listener with that item's position when the bound command
 * fires; with no listener set, nothing happens.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class ExecuteCommandAction implements BindingAction {

    final ToolItemViewModel commandOwner;

    ExecuteCommandAction(ToolItemViewModel commandOwner) {
        this.commandOwner = commandOwner;
    }

    @Override
    public void call() {
        if (commandOwner.selectListener != null) {
            commandOwner.selectListener.onSelect(commandOwner.position);
        }
    }
}
