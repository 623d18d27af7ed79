// Stand-in for EasyPay's Alipay part (com.xgr.alipay), which the app names only by these short names: the
// Alipay order data.
package com.xgr.alipay.a;

import com.xgr.easypay.base.IPayInfo;

public class e_2 implements IPayInfo {
    private String orderInfo;

    /**
     * The signed order string from the server.
     */
    public void a(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
