/*
 * Turns one page of recharge records into rows for ReleaseMoneyLogViewModel. When errorCode is 0,
 * Gson parses the reply, one RechargeRecordItemViewModel is appended to owner.items per record,
 * and the isMoreData flag turns load-more on the refresh layout on or off. Every outcome signals
 * through the owner's state fields loading, failed, hasData and empty, and each one is inverted
 * rather than set.
 */
package com.cynolix.bang.viewmodel;


import com.cynolix.bang.entity.RechargeRecordEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class RechargeRecordObserver implements io.reactivex.Observer<String> {
    final ReleaseMoneyLogViewModel owner;

    RechargeRecordObserver(ReleaseMoneyLogViewModel releaseMoneyLogViewModel) {
        this.owner = releaseMoneyLogViewModel;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(String s) {
        try {
            LogUtils.d(s);
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("errorCode") != 0) {
                // On a server error, loading and failed are each inverted, so their new values
                // depend on their old ones rather than on this result.
                owner.state.loading.set(!owner.state.loading.get());
                owner.state.failed.set(!owner.state.failed.get());
                ToastUtils.showLong(jsonObject.getString("msg"));
            } else {//成功
                com.google.gson.Gson gson = new com.google.gson.Gson();
                RechargeRecordEntity rechargeRecordEntity = gson.fromJson(s, RechargeRecordEntity.class);
                // pageIndex 1 means a fresh load, so the old rows are cleared first. From
                // pageIndex 2 on, the new rows are appended after those already shown.
                if (owner.pageIndex == 1) {
                    owner.items.clear();
                }
                if (rechargeRecordEntity.getData() != null) {
                    for (int i = 0; i < rechargeRecordEntity.getData().size(); i++) {
                        owner.items.add(new RechargeRecordItemViewModel(owner.context, rechargeRecordEntity.getData().get(i)));
                    }
                    // An empty list signals empty just as a null list does. hasData is signalled
                    // only when at least one record arrived.
                    if (rechargeRecordEntity.getData().size() > 0) {
                        owner.state.hasData.set(!owner.state.hasData.get());
                    } else {
                        owner.state.empty.set(!owner.state.empty.get());
                    }
                } else {
                    owner.state.empty.set(!owner.state.empty.get());
                }
                // Only the exact string "no" turns load-more off. A null or any other value, such
                // as "yes", turns it on.
                if ("no".equals(rechargeRecordEntity.getIsMoreData())) {
                    owner.binding.refreshLayout.setEnableLoadmore(false);
                    owner.binding.refreshLayout.setAutoLoadMore(false);
                } else {
                    owner.binding.refreshLayout.setEnableLoadmore(true);
                    owner.binding.refreshLayout.setAutoLoadMore(true);
                }
                // loading is inverted once more on success, after the rows and load-more settings
                // are in place.
                owner.state.loading.set(!owner.state.loading.get());
            }
        } catch (Exception e) {
            // Any exception, such as a JSON or Gson parse failure, is routed to onError, so it
            // signals loading and failed just as a transport error does.
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.state.loading.set(!owner.state.loading.get());
        owner.state.failed.set(!owner.state.failed.get());
    }

    @Override
    public void onComplete() {

    }
}
