/*
 * Callback taking one value, run by BindingCommand.execute(T).
 */
package com.cynolix.bang.binding.command;

/**
 * 带一个参数的命令回调
 */
public interface BindingConsumer<T> {
    void call(T t);
}
