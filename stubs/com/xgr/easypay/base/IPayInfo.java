// Stand-in for EasyPay (com.xgr.easypay): the order data of one payment way (the app never names this type).
package com.xgr.easypay.base;

public interface IPayInfo {
}
