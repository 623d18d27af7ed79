package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ShareCodeBinding;
import com.cynolix.bang.viewmodel.ShareCodeViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class ShareCodeActivity extends BaseActivity<ShareCodeBinding,ShareCodeViewModel> {

    /**
     * Filled from the launching bundle in initParam; it stays null when the "code_url" key is
     * missing.
     */
    public String code_url;

    @TargetApi(21)
    @Override
    public void initData() {

        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", 2131492876);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("二维码邀请");

        // The same drawable resource is passed to both .b and .a.
        com.bumptech.glide.f.f_2 options = new com.bumptech.glide.f.f_2()
                .b(2131492950)
                .a(2131492950)
                .a(com.bumptech.glide.load.b.s.d);

        // The QR image is fetched from code_url and drawn into qrImage once the request is
        // configured.
        com.bumptech.glide.k<Drawable> request = com.bumptech.glide.c_2.a(ShareCodeActivity.this)
                .a(code_url)
                .a(options);
        request.b(0.5f);
        request.a(binding.qrImage);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle=getIntent().getBundleExtra("bundle");
        // The intent must carry a "bundle" extra.
        code_url=bundle.getString("code_url");
    }

    @Override
    public ShareCodeViewModel initViewModel() {
        return new ShareCodeViewModel(this);
    }


    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView() {
        return 2131361851;
    }
}
