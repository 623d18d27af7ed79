package com.cynolix.bang.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One shared repeating timer. interval replaces the running one; ticks arrive on the main
 * thread.
 */
public final class RxTimerUtil {

    private static Disposable sDisposable;

    private RxTimerUtil() {
    }

    /**
     * Calls next.doNext(0), doNext(1), ... every milliseconds, the first after one period.
     */
    public static void interval(long milliseconds, final IRxNext next) {
        cancel();
        sDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }
                });
    }

    public static void cancel() {
        if (sDisposable != null && !sDisposable.isDisposed()) {
            sDisposable.dispose();
        }
        sDisposable = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
