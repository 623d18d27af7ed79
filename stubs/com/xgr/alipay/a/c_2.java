// Stand-in for EasyPay's Alipay part (com.xgr.alipay), which the app names only by these short names: the
// Alipay payment way.
package com.xgr.alipay.a;

import com.xgr.easypay.base.IPayStrategy;

public class c_2 implements IPayStrategy<e_2> {
}
