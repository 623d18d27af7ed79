/*
 * Handles the order submission reply for AddPricePayViewModel. On errorCode 0 the reply is parsed
 * into ConfirmPayEntity and routed by the owner's flags. Polling goes to payWithWechat with the
 * whole data, confirmed goes to payWithAlipay with the result string, and neither shows the
 * success view directly. Code 2 also shows success after dismissing the dialog, and any other code
 * shows the server's message.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.ConfirmPayEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class PayResultObserver implements Observer<String> {
    final AddPricePayViewModel owner;

    PayResultObserver(AddPricePayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String o) {
        try {
            LogUtils.d(o);
            JSONObject jsonObject = new JSONObject(o);
            int code = jsonObject.getInt("errorCode");
            switch (code) {
                case 0:
                    ConfirmPayEntity confirmPayEntity = new Gson().fromJson(o, ConfirmPayEntity.class);
                    // A reply without data stops here, and the dialog is left as it is.
                    if (confirmPayEntity == null || confirmPayEntity.getData() == null)
                        return;
                    // polling is checked before confirmed, so when both are set the WeChat path is
                    // taken.
                    if (owner.polling) {
                        owner.payWithWechat(confirmPayEntity.getData());
                    } else if (owner.confirmed) {
                        owner.payWithAlipay(confirmPayEntity.getData().getResult());
                        // The order id is stored on the owner only after the Alipay call has been
                        // started.
                        owner.orderId = confirmPayEntity.getData().getOrder_id();
                    } else {
                        owner.showPaySuccess();
                    }
                    break;
                case 2:
                    owner.activity.dismissDialog();
                    owner.showPaySuccess();
                    break;
                default:
                    owner.activity.dismissDialog();
                    ToastUtils.showLong(jsonObject.getString("msg"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        owner.activity.dismissDialog();
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onComplete() {

    }
}
