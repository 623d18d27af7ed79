/*
 * Handles the server's JSON reply to an add-quantity price request for AddPricePayViewModel, and
 * writes its results straight into that view model's fields and binding. A non-zero errorCode
 * shows the server's msg and stops. Otherwise the reply is parsed into AddPriceEntity, and a
 * positive release_money puts the screen on the balance path while anything else puts it on the
 * other payment choice. The screen is then relabelled for adding quantity and payType becomes 1. A
 * stream error does nothing, and a parse exception is only printed, so neither shows a message.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.cynolix.bang.R;
import com.cynolix.bang.entity.AddPriceEntity;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class AddPriceObserver implements Observer<String> {
    final AddPricePayViewModel owner;

    AddPriceObserver(AddPricePayViewModel addPricePayViewModel) {
        this.owner = addPricePayViewModel;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String t) {
        try {
            LogUtils.d(t);
            JSONObject jSONObject = new JSONObject(t);
            if (jSONObject.getInt("errorCode") != 0) {
                ToastUtils.showLong(jSONObject.getString("msg"));
                return;
            }
            owner.priceEntity = new Gson().fromJson(t, AddPriceEntity.class);
            if (owner.priceEntity != null && owner.priceEntity.getData() != null) {
                if (!TextUtils.isEmpty(owner.priceEntity.getData().getRelease_money())) {
                    // release_money is a decimal string. "12.50" parses to 12.5, which is above 0,
                    // so loading becomes true; "0" or "0.00" make it false. A non-numeric string
                    // throws into the catch after priceEntity has already been stored.
                    if (Double.parseDouble(owner.priceEntity.getData().getRelease_money()) > 0.0d) {
                        owner.loading = true;
                    } else {
                        owner.loading = false;
                    }
                } else {
                    owner.loading = false;
                }
                // The flags are set as a group: the balance path sets checking, the other path
                // sets polling, and both reset confirmed to false.
                if (owner.loading) {
                    owner.binding.balanceLayout.setVisibility(View.VISIBLE);
                    owner.binding.balanceText.setText("当前用户余额:¥" + owner.priceEntity.getData().getRelease_money());
                    owner.binding.ivCheck.setImageResource(R.mipmap.ex_tijiao);
                    owner.checking = true;
                    owner.polling = false;
                    owner.confirmed = false;
                } else {
                    owner.binding.balanceLayout.setVisibility(View.GONE);
                    owner.binding.firstSelectImage.setImageResource(R.mipmap.ex_tijiao);
                    owner.checking = false;
                    owner.polling = true;
                    owner.confirmed = false;
                }
                owner.binding.unitPriceText.setText("×" + owner.priceEntity.getData().getUnit_price() + "元/个");
                owner.binding.etPrice.setHint("请填写要追加的数量");
                owner.binding.title.setText("确认加量");
                owner.binding.countLabel.setText("追加数量");
                owner.payType = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
