/*
 * Turns the rank list reply into RankItemViewModel rows and signals page state through tabState
 * flags. An errorCode other than 0, or a network error, flips finishRefresh and loadFailed.
 * Success replaces items, flips hasData or noData, then flips finishRefresh.
 */
package com.cynolix.bang.viewmodel;

import com.google.gson.Gson;
import com.cynolix.bang.entity.RankListEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class RankListResponseObserver implements Observer<String> {
    final RankListViewModel viewModel;

    RankListResponseObserver(RankListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String response) {
        try {
            LogUtils.d(response);
            JSONObject jo = new JSONObject(response);
            int errorCode = jo.getInt("errorCode");
            if (errorCode != 0) {
                // Flags are flipped rather than set to true, so each reply changes the value and a
                // change-driven binding fires even if the last reply left it true.
                viewModel.tabState.finishRefresh.set(!viewModel.tabState.finishRefresh.get());
                viewModel.tabState.loadFailed.set(!viewModel.tabState.loadFailed.get());
                ToastUtils.showLong(jo.getString("msg"));
                return;
            }
            RankListEntity entity = new Gson().fromJson(response, RankListEntity.class);
            // Items are cleared only after the errorCode check passes, so a failed reply keeps the
            // old rows on screen.
            viewModel.items.clear();
            for (int i = 0; i < entity.getData().size(); i++) {
                // The loop index is handed to each row, so the first entry gets 0, the second 1,
                // and so on.
                RankItemViewModel itemViewModel = new RankItemViewModel(viewModel.context, entity.getData().get(i), i);
                viewModel.items.add(itemViewModel);
            }
            // An empty data list flips noData instead of hasData; finishRefresh is flipped in both
            // cases.
            if (entity.getData().size() > 0) {
                viewModel.tabState.hasData.set(!viewModel.tabState.hasData.get());
            } else {
                viewModel.tabState.noData.set(!viewModel.tabState.noData.get());
            }
            viewModel.tabState.finishRefresh.set(!viewModel.tabState.finishRefresh.get());
        } catch (Exception e) {
            // Exceptions here are only printed and onError is not called, so no flag is flipped
            // for them.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A network or stream error flips the same two flags as an errorCode failure.
        viewModel.tabState.finishRefresh.set(!viewModel.tabState.finishRefresh.get());
        viewModel.tabState.loadFailed.set(!viewModel.tabState.loadFailed.get());
    }

    @Override
    public void onComplete() {

    }
}
