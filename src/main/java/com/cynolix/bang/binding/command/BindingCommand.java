package com.cynolix.bang.binding.command;

/**
 * 绑定到视图事件上的命令。Wraps either a BindingAction (run by execute()) or a BindingConsumer
 * (run by execute(T)); the binding adapters call whichever form their event carries.
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    /**
     * @param execute 触发时执行的无参回调
     */
    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /**
     * @param execute 触发时执行的带参回调
     */
    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /**
     * 执行BindingAction命令
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * 执行带参数的命令
     *
     * @param parameter 泛型参数
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
