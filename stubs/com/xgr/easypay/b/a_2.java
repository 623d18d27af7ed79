// Stand-in for EasyPay (com.xgr.easypay), which the app names only by these short names: the payment
// result callback.
package com.xgr.easypay.b;

public interface a_2 {

    /** Paid. */
    void a();

    /** Payment failed. */
    void b();

    void cancel();
}
