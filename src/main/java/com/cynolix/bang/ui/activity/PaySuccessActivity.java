/*
 * Confirmation screen shown after a payment. initParam reads pay_type from the "bundle" extra, and
 * initData then uses it to choose the subtitle and the action caption. The toolbar back button
 * gets its own listener, and the system back key is routed to the view model's
 * navigateAfterPayment instead of simply finishing the screen.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ToolbarTitlesBinding;
import com.cynolix.bang.viewmodel.PaySuccessViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class PaySuccessActivity extends BaseActivity<ToolbarTitlesBinding, PaySuccessViewModel> {
    /**
     * Kind of purchase, 1 to 6; it is 0 when absent from the bundle.
     */
    private int pay_type;

    @TargetApi(21)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.back);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("支付成功");
        toolbar.setBackClickListener(new PaySuccessBackListener(this));

        // The cases are: 1 privilege, 2 refresh/top placement, 3 publishing-balance top-up, 4 task
        // published and awaiting review, 5 task price raised, 6 task quantity raised. Case 3
        // offers to publish a task, case 4 to publish another, and the rest to view. Any other
        // value, including the default 0, leaves the layout's own texts.
        switch (pay_type) {
            case 1:
                binding.subtitleText.setText("恭喜特权购买成功");
                binding.titleText.setText("去查看");
                break;
            case 2:
                binding.subtitleText.setText("恭喜刷新置顶购买成功");
                binding.titleText.setText("去查看");
                break;
            case 3:
                binding.subtitleText.setText("恭喜发布余额充值成功");
                binding.titleText.setText("去发布任务");
                break;
            case 4:
                binding.subtitleText.setText("恭喜发布成功,请等待审核");
                binding.titleText.setText("继续发布任务");
                break;
            case 5:
                binding.subtitleText.setText("任务加价成功");
                binding.titleText.setText("去查看");
                break;
            case 6:
                binding.subtitleText.setText("任务加量成功");
                binding.titleText.setText("去查看");
                break;
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        pay_type = bundle.getInt("pay_type", 0);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never just finishes this screen; the view model decides
        // where to go.
        viewModel.navigateAfterPayment();
    }

    @Override
    public PaySuccessViewModel initViewModel() {
        return new PaySuccessViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_pay_success;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
