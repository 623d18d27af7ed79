/*
 * Handles the server reply to a nickname change. The body is parsed as JSON. A nonzero errorCode
 * shows the server's msg in a toast. An errorCode of 0 returns resultData to the calling screen
 * under the "data" extra with result code 234, then finishes the activity. Every outcome,
 * including parse failures routed to onError, dismisses the activity's progress dialog.
 */
package com.cynolix.bang.ui.activity;

import android.content.Intent;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NicknameRequestObserver implements Observer<String> {

    final ChangeNicknameActivity activity;
    /**
     * The nickname that was submitted; it is sent back to the caller only when the request
     * succeeds.
     */
    final String resultData;

    NicknameRequestObserver(ChangeNicknameActivity activity, String resultData) {
        this.activity = activity;
        this.resultData = resultData;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String response) {

        try {
            LogUtils.d(response);
            // A body that is not JSON, or that lacks errorCode or msg, ends in the catch, which
            // closes the dialog and tells the user.
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("errorCode") != 0) {
                activity.dismissDialog();
                ToastUtils.showShort(obj.getString("msg"));
            } else {
                //成功

                activity.dismissDialog();

                //返回上一页面,并传递数据
                Intent data = new Intent();
                data.putExtra("data", resultData);
                activity.setResult(234, data);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        activity.dismissDialog();
        ToastUtils.showShort("请求失败");
    }

    @Override
    public void onComplete() {

    }

}
