/*
 * Setup hooks the base screens call in order: initParam, initData, initViewObservable.
 */
package com.cynolix.bang.base;

public interface IBaseActivity {

    /**
     * 初始化一些关于界面的参数设置
     */
    void initParam();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化ViewObservable
     */
    void initViewObservable();

}
