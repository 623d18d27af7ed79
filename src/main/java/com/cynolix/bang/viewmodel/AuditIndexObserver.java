/*
 * Handles the audit list reply. onNext parses the JSON, and on errorCode 0 it rebuilds the owning
 * AuditListViewModel's items as ChatViewModel2 rows, marks the list as having data or as empty,
 * and ends loading. A non-zero errorCode, a parse failure or a stream error each flip loading and
 * failed, so the screen leaves its spinner and shows the failure view.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.EffectManagerList1Entity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class AuditIndexObserver implements Observer<String> {
    final AuditListViewModel viewModel;

    AuditIndexObserver(AuditListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject object = new JSONObject(s);
            // A reply without an integer errorCode throws here, and the catch below routes that
            // into onError.
            int errorCode = object.getInt("errorCode");
            //请求错误
            if (errorCode != 0) {
                //进度消失
                viewModel.states.loading.set(!viewModel.states.loading.get());
                //加载失败提示内容
                viewModel.states.failed.set(!viewModel.states.failed.get());
                //并提示一下
                ToastUtils.showLong(object.getString("msg"));
            } else {//成功的数据，包含具体内容
                Gson gson = new Gson();
                EffectManagerList1Entity bangListEntity = gson.fromJson(s, EffectManagerList1Entity.class);
                // The list is cleared before refilling, so a repeated load replaces the rows
                // instead of appending to them.
                viewModel.items.clear();
                //刷数据
                if (bangListEntity.getData() != null ) {
                    for (int i = 0; i < bangListEntity.getData().size(); i++) {
                        viewModel.items.add(new ChatViewModel2(viewModel.context, bangListEntity.getData().get(i)));
                    }
                    //有数据
                    if(bangListEntity.getData().size() > 0){
                        //通知已拿过数据
                        viewModel.states.hasData.set(!viewModel.states.hasData.get());
                    }else {
                        viewModel.states.empty.set(!viewModel.states.empty.get());
                    }
                }else{
                    // A null data list is treated the same as an empty one.
                    viewModel.states.empty.set(!viewModel.states.empty.get());
                }
                //进度消失
                viewModel.states.loading.set(!viewModel.states.loading.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        //进度消失
        viewModel.states.loading.set(!viewModel.states.loading.get());
        //加载失败提示内容
        viewModel.states.failed.set(!viewModel.states.failed.get());
    }

    @Override
    public void onComplete() {

    }
}
