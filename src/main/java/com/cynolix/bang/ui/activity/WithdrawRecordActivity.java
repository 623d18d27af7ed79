/*
 * Builds a tabbed balance record screen. initData styles the toolbar, then initFragment fills two
 * parallel lists with six tab titles and six WithdrawRecordFragment instances made from the same
 * strings. initAdapter then puts both lists into a HomePagerAdapter on the view pager and links
 * the tab layout to the pager. Index i of the titles labels fragment i, so the two lists must stay
 * the same length and order.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.adapter.HomePagerAdapter;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.WithdrawRecordBinding;
import com.cynolix.bang.ui.fragment.WithdrawRecordFragment;
import com.cynolix.bang.viewmodel.WithdrawRecordViewModel3;
import com.cynolix.bang.widget.MyToolbar;

import java.util.ArrayList;

public class WithdrawRecordActivity extends BaseActivity<WithdrawRecordBinding, WithdrawRecordViewModel3> {

    /**
     * Tab titles, index-matched to mFragments: title 0 labels fragment 0, and so on through index
     * 5.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private void initAdapter() {
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        binding.viewPager.setAdapter(adapter);
        // Linked after setAdapter so the tab layout is attached to a pager that already has its
        // adapter.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    /**
     * Clears both lists first, so a repeat call rebuilds the same six tabs instead of growing each
     * list to twelve.
     */
    private void initFragment() {
        mTitleList.clear();
        mTitleList.add("全部");
        mTitleList.add("任务佣金");
        mTitleList.add("提现");
        mTitleList.add("邀请平台");
        mTitleList.add("平台赠送");
        mTitleList.add("平台扣除");

        mFragments.clear();
        // Each fragment gets the same string as its tab title, so pairs match by value as well as
        // by index.
        mFragments.add(WithdrawRecordFragment.newInstance("全部"));
        mFragments.add(WithdrawRecordFragment.newInstance("任务佣金"));
        mFragments.add(WithdrawRecordFragment.newInstance("提现"));
        mFragments.add(WithdrawRecordFragment.newInstance("邀请平台"));
        mFragments.add(WithdrawRecordFragment.newInstance("平台赠送"));
        mFragments.add(WithdrawRecordFragment.newInstance("平台扣除"));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        MyToolbar toolbar=binding.toolbar;

        toolbar.setBackTvTv("", R.mipmap.ic_back);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);

        toolbar.setTopBar("用户余额");

        initFragment();
        // initFragment must run first, so the lists hold all six tabs when the adapter is created.
        initAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTitleList.clear();
        // Both fields are emptied and then nulled after super.onDestroy, so any later use of them
        // on this instance throws.
        mTitleList = null;
        mFragments.clear();
        mFragments = null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WithdrawRecordViewModel3 initViewModel() {
        return new WithdrawRecordViewModel3(this);
    }

}
