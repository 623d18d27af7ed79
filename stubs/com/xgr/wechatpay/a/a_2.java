// Stand-in for EasyPay's WeChat Pay part (com.xgr.wechatpay), which the app names only by these short
// names: the WeChat payment way.
package com.xgr.wechatpay.a;

import android.app.Activity;

import com.xgr.easypay.base.IPayStrategy;

public class a_2 implements IPayStrategy<b_2> {
    private final String appId;

    private a_2(String appId) {
        this.appId = appId;
    }

    /**
     * The WeChat payment way for appId.
     */
    public static a_2 a(Activity activity, String appId) {
        return new a_2(appId);
    }
}
