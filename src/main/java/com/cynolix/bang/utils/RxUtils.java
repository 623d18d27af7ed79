package com.cynolix.bang.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * The three transformers every backend call is composed with: lifecycle binding, threads and
 * error mapping.
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Ends the call when the screen behind {@code context} is destroyed. The context must be a
     * lifecycle-aware activity (every BaseActivity is one).
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Context context) {
        if (context instanceof LifecycleProvider) {
            return ((LifecycleProvider) context).bindToLifecycle();
        }
        throw new IllegalArgumentException("context not the LifecycleProvider type");
    }

    /**
     * Runs the call on the io scheduler and delivers the reply on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Turns transport failures into exceptions whose message says what went wrong.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable) {
                        return Observable.error(handleException(throwable));
                    }
                });
            }
        };
    }

    private static Throwable handleException(Throwable e) {
        if (e instanceof HttpException) {
            return new IOException("HTTP " + ((HttpException) e).code(), e);
        } else if (e instanceof SocketTimeoutException) {
            return new IOException("网络连接超时", e);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new IOException("网络连接失败", e);
        }
        return e;
    }
}
