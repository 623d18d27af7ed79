/*
 * Handles the JSON reply to a reward-related request for a TaskItemViewModel2. Both success and
 * failure toast the server's msg. On success, type 7 also broadcasts "refresh_money" through
 * Messenger, and the owner's listener then reloads the task at the owner's position.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.bus.Messenger;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import org.json.JSONObject;

class RewardResultObserver implements io.reactivex.Observer<String>
{
    final TaskItemViewModel2 owner;
    /**
     * The request type chosen by the caller; only 7 triggers the "refresh_money" broadcast.
     */
    final int type;

    RewardResultObserver(TaskItemViewModel2 owner, int type) {
        this.owner = owner;
        this.type = type;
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
                String msg = jsonObject.getString("msg");
                ToastUtils.showLong(msg);
                if (type == 7) {
                    // This goes out before the task reload is requested.
                    Messenger.getDefault().sendNoMsg("refresh_money");
                }
                // The task is reloaded only on success; failures leave the item as it was.
                owner.listener.loadTaskInfo(owner.position);
            } else {
                String msg = jsonObject.getString("msg");
                ToastUtils.showLong(msg);
            }
        }
        catch (Exception e) {
            // Malformed JSON only prints the stack trace and shows no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showLong("请求失败");
    }

    @Override
    public void onComplete() {}

}
