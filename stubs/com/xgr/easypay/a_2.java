// Stand-in for EasyPay (com.xgr.easypay), which the app names only by these short names. No payment
// provider is reachable here, so every payment answers unpaid (failed); only a test may set the next
// answer with setNextResult.
package com.xgr.easypay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.base.IPayInfo;
import com.xgr.easypay.base.IPayStrategy;

public class a_2 {

    /** The answers a payment can give. */
    public enum Result {
        PAID, FAILED, CANCELLED
    }

    private static Result nextResult = Result.FAILED;

    private a_2() {
    }

    /**
     * For tests only: the answer of the next payment; later payments answer FAILED again.
     */
    public static void setNextResult(Result result) {
        nextResult = result;
    }

    /**
     * Pays with the given way and order data; the answer arrives on the main thread after returning.
     */
    public static <T extends IPayInfo> void a(IPayStrategy<T> payWay, Activity activity, T payInfo,
                                              final com.xgr.easypay.b.a_2 callback) {
        final Result result = nextResult;
        nextResult = Result.FAILED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == Result.PAID) {
                    callback.a();
                } else if (result == Result.CANCELLED) {
                    callback.cancel();
                } else {
                    callback.b();
                }
            }
        });
    }
}
