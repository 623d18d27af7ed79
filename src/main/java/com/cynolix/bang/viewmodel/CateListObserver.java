/*
 * Handles the category list response for TaskTypeViewModel2. A zero errorCode rebuilds the owner's
 * item list from the parsed entries and signals either data or no data. A nonzero code, a parse
 * failure or a stream error signals a failed load instead. Every path ends by flipping
 * finishRefreshing.
 */
package com.cynolix.bang.viewmodel;


import com.google.gson.Gson;
import com.cynolix.bang.entity.TaskTypeEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class CateListObserver implements Observer<String> {
    final TaskTypeViewModel2 owner;

    CateListObserver(TaskTypeViewModel2 owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(String response) {
        try {
            LogUtils.d(response);
            JSONObject json = new JSONObject(response);
            // A missing errorCode key throws JSONException, which the catch sends to onError, so
            // the call ends as a failed load.
            if (json.getInt("errorCode") != 0) {
                ToastUtils.showLong(json.getString("msg"));
                // Flags are flipped with set(!get()) rather than set to true, so each call changes
                // the value whatever it held before.
                this.owner.states.finishRefreshing.set(!this.owner.states.finishRefreshing.get());
                this.owner.states.loadFailed.set(!this.owner.states.loadFailed.get());
            } else {
                TaskTypeEntity entity = new Gson().fromJson(response, TaskTypeEntity.class);
                // Clearing first makes the list hold only this response: a reply with three
                // entries leaves exactly three TaskTypeViewModel items.
                this.owner.items.clear();

                for(int index = 0; index < entity.getData().size(); ++index) {
                    this.owner.items.add(new TaskTypeViewModel(this.owner.context, (TaskTypeEntity.DataBean)entity.getData().get(index)));
                }

                // Exactly one of hasData or noData is flipped for each successful response, chosen
                // by whether any entries came back.
                if (entity.getData().size() > 0) {
                    this.owner.states.hasData.set(!this.owner.states.hasData.get());
                } else {
                    this.owner.states.noData.set(!this.owner.states.noData.get());
                }

                this.owner.states.finishRefreshing.set(!this.owner.states.finishRefreshing.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.onError(e);
        }

    }

    public void onError(Throwable e) {
        // Same two flips as the nonzero-errorCode branch, so parse failures and network failures
        // look alike to the screen.
        this.owner.states.finishRefreshing.set(!this.owner.states.finishRefreshing.get());
        this.owner.states.loadFailed.set(!this.owner.states.loadFailed.get());
    }

    public void onComplete() {
    }
}
