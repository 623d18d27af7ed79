// Stand-in for EasyPay's WeChat Pay part (com.xgr.wechatpay), which the app names only by these short
// names: the WeChat order data.
package com.xgr.wechatpay.a;

import com.xgr.easypay.base.IPayInfo;

public class b_2 implements IPayInfo {
    private String appid;
    private String noncestr;
    private String packageValue;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public void a(String appid) {
        this.appid = appid;
    }

    public void b(String noncestr) {
        this.noncestr = noncestr;
    }

    public void c(String packageValue) {
        this.packageValue = packageValue;
    }

    public void d(String partnerid) {
        this.partnerid = partnerid;
    }

    public void e(String prepayid) {
        this.prepayid = prepayid;
    }

    public void f(String sign) {
        this.sign = sign;
    }

    public void g(String timestamp) {
        this.timestamp = timestamp;
    }
}
