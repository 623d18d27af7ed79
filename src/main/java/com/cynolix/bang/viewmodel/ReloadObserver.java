/*
 * Handles the string response of a request from AuditRecordViewModel. A nonzero errorCode shows
 * the server's msg as a short toast, while errorCode 0 asks the owner's callback to load the audit
 * list again.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class ReloadObserver implements Observer<String> {

    final AuditRecordViewModel owner;

    ReloadObserver(AuditRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(String info) {
        try {

            LogUtils.d(info);

            JSONObject jsonobject = new JSONObject(info);
            int errorCode = jsonobject.getInt("errorCode");

            if (errorCode != 0 ) {
                ToastUtils.showShort(jsonobject.getString("msg"));
            } else {
                // Nothing from a successful body is used here; the list is refreshed by a fresh
                // load through the callback.
                owner.callback.loadAuditList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }
}
