/*
 * Handles the JSON string returned by a MyInfoActivity upload request. Every path through onNext
 * and onError dismisses the activity's loading dialog. A non-zero errorCode shows the server's
 * msg, zero calls initImgShow, and a parse failure or stream error shows the "上传失败" toast.
 */
package com.cynolix.bang.ui.activity;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class MyInfoResponseObserver implements io.reactivex.Observer<String> {
    final MyInfoActivity activity;

    MyInfoResponseObserver(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(String data) {
        try {
            LogUtils.d(data);
            JSONObject jsonObject = new JSONObject(data);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode != 0) {
                activity.dismissDialog();
                ToastUtils.showShort(jsonObject.getString("msg"));
            } else {
                // On success, the image display is refreshed before the dialog is closed.
                activity.initImgShow();
                activity.dismissDialog();

            }
        } catch (Exception e) {
            e.printStackTrace();
            // A malformed reply or a missing errorCode is passed to onError, so the dialog is
            // still dismissed and the same failure toast appears.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.dismissDialog();
        ToastUtils.showShort("上传失败");
    }

    @Override
    public void onComplete() {
    }
}
