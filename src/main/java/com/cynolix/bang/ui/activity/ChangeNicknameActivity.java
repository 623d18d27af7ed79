/*
 * Lets the user edit their nickname and save it to the server. initData pre-fills the field from
 * the "nickname" extra and shows the clear icon only when there is text. It also attaches helper
 * listeners to the text field, the clear icon and the toolbar's save action. requestData sends the
 * name in a signed multipart request, and NicknameRequestObserver receives the reply together with
 * the submitted name.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.databinding.InputLayoutBinding;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.HttpParameterBuilder;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.viewmodel.SimpleViewModel;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 修改昵称页面
 */

public class ChangeNicknameActivity extends BaseActivity<InputLayoutBinding, SimpleViewModel> {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.setMoreTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.setMoreTv("保存");
        binding.toolbar.setTopBar("修改昵称");
        // The toolbar's right-hand "保存" text is the save button; its click goes to
        // ChangeNicknameSubmitListener.
        binding.toolbar.setMoreClickListener(new ChangeNicknameSubmitListener(this));

        String nickname = getIntent().getStringExtra("nickname");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string the same way. Either
        // case starts with an empty field and the clear icon hidden.
        if (!TextUtils.isEmpty(nickname)) {
            binding.editText.setText(nickname);
            // Puts the cursor after the last character; for example, a 5-character name leaves it
            // at index 5.
            binding.editText.setSelection(nickname.length());
            binding.imageView.setVisibility(View.VISIBLE);
        } else {
            binding.imageView.setVisibility(View.GONE);
        }

        binding.editText.addTextChangedListener(new NicknameTextWatcher(this));
        binding.imageView.setOnClickListener(new NicknameClearClickListener(this));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_change_nickname;
    }

    @Override
    public SimpleViewModel initViewModel() {
        return new SimpleViewModel(this);
    }

    /**
     * Builds the update form from sessKey, timestamp, uid, username and ver. It adds a sign field:
     * the MD5.SimpleEncrypt digest of key-and-value pairs joined with no separators.
     */
    final void requestData(final String userName) {
        showDialog();
        // The timestamp is in whole seconds; for example, 1,234,567 ms becomes 1234 after integer
        // division. It is read once, so the form field and the signed text carry the same value.
        long timestamp = System.currentTimeMillis() / 1000L;
        HttpParameterBuilder builder = HttpParameterBuilder.newBuilder();
        builder.addParameter("sessKey", UserManager.getSessKey());
        builder.addParameter("timestamp", timestamp);
        builder.addParameter("uid", UserManager.getUId());
        builder.addParameter("username", userName);
        builder.addParameter("ver", APKVersionCodeUtils.getVerNo(this));
        // The pairs are appended in a fixed order, and any change to that order or to a value
        // changes the digest.
        StringBuffer signString = new StringBuffer();
        signString.append("sessKey" + UserManager.getSessKey());
        signString.append("timestamp" + timestamp);
        signString.append("uid" + UserManager.getUId());
        signString.append("ver" + APKVersionCodeUtils.getVerNo(this));
        String sign = MD5.SimpleEncrypt(signString.toString());
        builder.addParameter("sign", sign);
        Map<String, RequestBody> bodyMap = builder.bulider();
        // The three transformers are applied in order before NicknameRequestObserver subscribes.
        // Nothing here dismisses the dialog opened by showDialog, so the observer must close it.
        RetrofitClient.getInstance().create(ApiService.class).getUserUpdateInfo(bodyMap)
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new NicknameRequestObserver(this, userName));
    }
}
