/*
 * Stores a successful user-info reply on TaskManagerViewModel as a Gson-parsed UserIndexEntity,
 * then asks the view model to bind it; a non-zero errorCode shows the server msg as a long toast
 * instead.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.UserIndexEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class UserInfoObserver implements Observer<String> {
    final TaskManagerViewModel viewModel;

    UserInfoObserver(TaskManagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(String value) {
        try {
            LogUtils.d(value);
            JSONObject jsonObject = new JSONObject(value);
            if (jsonObject.getInt("errorCode") != 0) {
                ToastUtils.showLong(jsonObject.getString("msg"));
            } else {
                // The open-invest, pay-refresh and recharge actions check this field, so they stay
                // inert until this assignment runs.
                viewModel.userIndex = new Gson().fromJson(value, UserIndexEntity.class);
                viewModel.bindUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
