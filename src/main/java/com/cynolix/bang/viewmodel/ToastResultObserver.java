/*
 * Handles a ShareCodeViewModel request by showing the server's msg as a long toast only on
 * success. A failure code, a stream error or bad JSON shows nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class ToastResultObserver implements Observer<String> {
    final ShareCodeViewModel owner;

    ToastResultObserver(ShareCodeViewModel shareCodeViewModel) {
        this.owner = shareCodeViewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }


    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            int errorCode = jsonObject.getInt("errorCode");
            // Only errorCode 0 reads "msg". A non-zero code is ignored here, unlike the other
            // observers, which toast msg on failure.
            if (errorCode == 0) {
                ToastUtils.showLong(jsonObject.getString("msg"));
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
