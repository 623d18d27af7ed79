/*
 * Displays an invitation QR image loaded from a URL passed in the launching intent. initParam
 * stores the URL in code_url, and initData then builds a Glide request for it that targets the
 * qrImage view. initParam must have run first, or the load is given a null URL.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ShareCodeBinding;
import com.cynolix.bang.viewmodel.ShareCodeViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class ShareCodeActivity extends BaseActivity<ShareCodeBinding,ShareCodeViewModel> {

    public String code_url;

    @TargetApi(21)
    @Override
    public void initData() {

        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("二维码邀请");

        // The same drawable resource is passed to both placeholder and error.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);

        // The request carries the options above, and into() at the end starts the load, so every
        // setting must be applied before that call.
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(ShareCodeActivity.this)
                .load(code_url)
                .apply(options);
        // Asks for a preview at half the target size while the full image loads.
        request.thumbnail(0.5f);
        request.into(binding.qrImage);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle=getIntent().getBundleExtra("bundle");
        // A missing code_url extra leaves the field null.
        code_url=bundle.getString("code_url");
    }

    @Override
    public ShareCodeViewModel initViewModel() {
        return new ShareCodeViewModel(this);
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_share_code;
    }
}
