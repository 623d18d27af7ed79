package com.cynolix.bang.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 全局订阅容器
 */
public class RxSubscriptions {
    private static CompositeDisposable mSubscriptions = new CompositeDisposable();

    public static boolean isDisposed(){
        return mSubscriptions.isDisposed();
    }

    public static void add(Disposable disposable) {
        if (disposable != null)
            mSubscriptions.b(disposable);
    }

    public static void remove(Disposable disposable) {
        if (disposable != null)
            mSubscriptions.a(disposable);
    }

    public static void clear() {
        mSubscriptions.a();
    }

    public static void dispose(){
        mSubscriptions.dispose();
    }

}
