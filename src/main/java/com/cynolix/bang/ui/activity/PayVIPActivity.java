/*
 * Membership purchase screen. initParam takes a privilege number and the VIP centre list from the
 * "bundle" extra. After titling the toolbar, initData reduces that list to two status values
 * chosen by privilege value. The view model's order polling is started on each resume.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.HomePageBaseBinding;
import com.cynolix.bang.entity.VIPCentreEntity;
import com.cynolix.bang.viewmodel.PayVipViewModel;
import com.cynolix.bang.widget.MyToolbar;

import java.util.List;

public class PayVIPActivity extends BaseActivity<HomePageBaseBinding, PayVipViewModel> {
    /**
     * Filled in initParam; initData iterates over it, so it must be set first.
     */
    public List<VIPCentreEntity.DataBean> mVIPCentreList;
    public int privilege;
    public int statusDr;
    public int statusSr;

    @TargetApi(21)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.back);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("开通会员权益");
        // Entries with privilege_val 1 set statusDr, and entries with 2 set statusSr. Other values
        // are ignored, and a later duplicate overwrites an earlier one; either status stays 0 if
        // no entry has its value. Example: privilege values [2,1,2] with statuses [0,1,1] end with
        // statusDr 1 and statusSr 1.
        for (int i = 0; i < mVIPCentreList.size(); i++) {
            if (mVIPCentreList.get(i).getPrivilege_val() == 1) {
                statusDr = mVIPCentreList.get(i).getStatus();
            } else if (mVIPCentreList.get(i).getPrivilege_val() == 2) {
                statusSr = mVIPCentreList.get(i).getStatus();
            }
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        privilege = bundle.getInt("privilege", 0);
        mVIPCentreList = (List<VIPCentreEntity.DataBean>) bundle.getSerializable("mVIPCentreList");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including the first one after creation.
        viewModel.startOrderPolling();
    }

    @Override
    public PayVipViewModel initViewModel() {
        return new PayVipViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_pay_vip;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
