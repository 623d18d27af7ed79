// Stand-in for EasyPay (com.xgr.easypay): a payment way, paired with its order data type (the app never
// names this type).
package com.xgr.easypay.base;

public interface IPayStrategy<T extends IPayInfo> {
}
