package com.cynolix.bang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of every view model. context is the hosting activity (or the fragment's context) and is
 * cleared by BaseActivity/BaseFragment on destroy. The lifecycle hooks are empty for subclasses to
 * override.
 */
public class BaseViewModel implements IBaseViewModel {

    public Context context;

    public BaseViewModel() {
    }

    public BaseViewModel(Context context) {
        this.context = context;
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 跳转页面，bundle放在intent的"bundle"里，由目的页面getBundleExtra("bundle")取出
     *
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void registerRxBus() {
    }

    @Override
    public void removeRxBus() {
    }
}
