/*
 * View model lifecycle: base screens call onCreate then registerRxBus, and removeRxBus then
 * onDestroy.
 */
package com.cynolix.bang.base;

public interface IBaseViewModel {
    /**
     * 注册RxBus
     */
    void registerRxBus();

    /**
     * 移除RxBus
     */
    void removeRxBus();

    /**
     * 初始化
     */
    void onCreate();

    /**
     * 生命周期销毁
     */
    void onDestroy();
}
