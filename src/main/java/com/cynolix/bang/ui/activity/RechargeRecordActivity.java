/*
 * Shows a funds-record screen as swipeable tabs, each backed by a RechargeRecordFragment for one
 * record category. initData sets up the toolbar, then initFragment fills two parallel lists, then
 * initAdapter hands both lists to a HomePagerAdapter and links the tab strip to the pager. The
 * lists are shared state between these steps, so initFragment must run before initAdapter.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.adapter.HomePagerAdapter;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ActivityRechargeRecordBinding;
import com.cynolix.bang.ui.fragment.RechargeRecordFragment;
import com.cynolix.bang.viewmodel.RechargeRecordViewModel;
import com.cynolix.bang.widget.MyToolbar;

import java.util.ArrayList;

/**
 * 资金记录
 */
public class RechargeRecordActivity extends BaseActivity<ActivityRechargeRecordBinding, RechargeRecordViewModel> {

    /**
     * Tab labels. Entry i labels the fragment at index i of mFragments, so both lists must keep
     * the same length and order.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();   // 标题
    private ArrayList<Fragment> mFragments = new ArrayList<>(); // 集合


    @TargetApi(21)
    @Override
    public void initData() {

        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("发布余额");

        initFragment();
        initAdapter();
    }


    private void initAdapter(){
        // The adapter is built from the lists as filled by initFragment, so tab titles and pages
        // pair up by index.
        HomePagerAdapter pagerAdapter=new HomePagerAdapter(getSupportFragmentManager(),mFragments,mTitleList);
        binding.pager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.pager);
    }

    /**
     * Both lists are cleared first, so a repeat call rebuilds the six tabs instead of appending
     * six more. Each fragment gets the same label as its tab: index 1 is titled 充值 and built with
     * newInstance("充值").
     */
    private void initFragment(){
        mTitleList.clear();
        mTitleList.add("全部");
        mTitleList.add("充值");
        mTitleList.add("购买VIP");
        mTitleList.add("购买道具");
        mTitleList.add("任务支出");
        mTitleList.add("任务退款");

        mFragments.clear();
        mFragments.add(RechargeRecordFragment.newInstance("全部"));
        mFragments.add(RechargeRecordFragment.newInstance("充值"));
        mFragments.add(RechargeRecordFragment.newInstance("购买VIP"));
        mFragments.add(RechargeRecordFragment.newInstance("购买道具"));
        mFragments.add(RechargeRecordFragment.newInstance("任务支出"));
        mFragments.add(RechargeRecordFragment.newInstance("任务退款"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties and drops both lists once the base teardown has run.
        mTitleList.clear();
        mTitleList = null;
        mFragments.clear();
        mFragments = null;
    }


    @Override
    public RechargeRecordViewModel initViewModel() {
        return new RechargeRecordViewModel(this);
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_recharge_record;
    }
}
