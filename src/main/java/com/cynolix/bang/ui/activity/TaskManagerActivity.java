/*
 * Hosts a three-tab pager of TaskManagerFragment pages under a styled toolbar whose more button is
 * handled by TaskManagerMoreClickListener. initData first styles the toolbar. initFragment then
 * fills two parallel lists of titles and fragments, and initAdapter hands both lists to
 * HomePagerAdapter and links the tab strip to the pager. onDestroy empties both lists and sets
 * them to null.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.adapter.HomePagerAdapter;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ActivityTaskManagerBinding;
import com.cynolix.bang.ui.fragment.TaskManagerFragment;
import com.cynolix.bang.viewmodel.TaskManagerViewModel;

import java.util.ArrayList;

public class TaskManagerActivity extends BaseActivity<ActivityTaskManagerBinding, TaskManagerViewModel> {

    /**
     * The title at index i labels the fragment at index i, so both lists must be filled in the
     * same order and to the same length.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * The tab layout is attached only after the pager has its adapter, and the adapter is built
     * from the two lists, so initFragment must have run first.
     */
    private void initAdapter() {
        HomePagerAdapter mAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        binding.viewPager.setAdapter(mAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    private void initFragment() {
        // Both lists are cleared first so that a second call does not append duplicate tabs.
        mTitleList.clear();
        mTitleList.add("未上线");
        mTitleList.add("进行中");
        mTitleList.add("已结束");

        mFragments.clear();
        // Each fragment gets the same string as its tab title, so the fragment at index 1 receives
        // the second title.
        mFragments.add(TaskManagerFragment.newInstance("未上线"));
        mFragments.add(TaskManagerFragment.newInstance("进行中"));
        mFragments.add(TaskManagerFragment.newInstance("已结束"));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_task_manager;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.setMoreTv("", R.mipmap.ic_task_release);
        binding.toolbar.setTopBar("管理任务");
        binding.toolbar.setMoreClickListener(new TaskManagerMoreClickListener(this));

        // The order matters: the lists must be filled before initAdapter builds the adapter from
        // them.
        initFragment();
        initAdapter();
    }

    @Override
    public TaskManagerViewModel initViewModel() {
        return new TaskManagerViewModel(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are set to null after clearing, so any use of them after onDestroy would
        // throw a NullPointerException.
        mTitleList.clear();
        mTitleList = null;
        mFragments.clear();
        mFragments = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
