/*
 * Keeps one CompositeDisposable for the whole process, which any code can add Disposables to and
 * later clear or dispose together; null arguments are ignored.
 */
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
            mSubscriptions.add(disposable);
    }

    public static void remove(Disposable disposable) {
        if (disposable != null)
            mSubscriptions.remove(disposable);
    }

    public static void clear() {
        mSubscriptions.clear();
    }

    /**
     * After dispose the shared container stays disposed for the rest of the process, and RxJava
     * disposes anything added afterwards at once; clear keeps it usable.
     */
    public static void dispose(){
        mSubscriptions.dispose();
    }

}
