/*
 * Callback with no arguments, run by BindingCommand.execute().
 */
package com.cynolix.bang.binding.command;

/**
 * 无参数的命令回调
 */
public interface BindingAction {
    void call();
}
