/*
 * Handles the JSON reply to a photo upload for a CheckNoViewModel. When errorCode is 0, the full
 * reply is parsed into UpPhotoEntity and stored on the owner. The activity's addHander then runs
 * and the dialog closes. Any other code closes the dialog and toasts the server's msg.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.entity.UpPhotoEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class UploadPhotoObserver implements io.reactivex.Observer<String>
{
    final CheckNoViewModel owner;

    UploadPhotoObserver(CheckNoViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            //网络成功开始处理解析
            int errorCode = jsonObject.getInt("errorCode");
            //业务逻辑处理成功
            if (errorCode == 0) {
                // Gson parses the whole reply a second time, and photoEntity is set before
                // addHander runs.
                owner.photoEntity = new com.google.gson.Gson().fromJson(s, UpPhotoEntity.class);
                owner.activity.addHander();
                owner.activity.dismissDialog();
            } else {
                owner.activity.dismissDialog();
                String msg = jsonObject.getString("msg");
                ToastUtils.showShort(msg);
            }
        }
        catch (Exception e) {
            // Bad JSON or a missing key only prints the stack trace and shows no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport failures close the dialog and show an upload-failed toast.
        e.printStackTrace();
        owner.activity.dismissDialog();
        ToastUtils.showShort("上传失败");
    }

    @Override
    public void onComplete() {}
}
