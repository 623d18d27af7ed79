/*
 * Process-wide event bus built on one serialized PublishSubject. post pushes events into it, and
 * toObservable gives each subscriber only the events of one class.
 */
package com.cynolix.bang.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线。post发出的对象交给所有按类型订阅的观察者
 */
public class RxBus {
    /**
     * volatile makes the double-checked creation in getDefault publish a fully built bus.
     */
    private static volatile RxBus mDefaultInstance;
    private final Subject<Object> mBus;

    public RxBus() {
        // toSerialized lets post be called from several threads at once.
        mBus = PublishSubject.create().toSerialized();
    }

    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        // There is no replay: only the current subscribers see the event.
        mBus.onNext(event);
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType passes on instances of eventType and its subclasses, cast to T.
        return mBus.ofType(eventType);
    }

    /**
     * 丢弃默认实例：之后getDefault()返回新的总线，旧总线上的订阅不再收到事件
     */
    public static void reset() {
        mDefaultInstance = null;
    }
}
