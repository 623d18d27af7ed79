/*
 * Hosts six TaskTypeFragment pages in a view pager with a tab strip. initData first fills two
 * parallel lists of titles and pages, then builds a HomePagerAdapter over them and attaches the
 * tab layout; onDestroy empties and drops both lists.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.adapter.HomePagerAdapter;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.TaskSelectBinding;
import com.cynolix.bang.viewmodel.TaskSelectViewModel;

import java.util.ArrayList;

public class TaskFragment extends BaseFragment<TaskSelectBinding, TaskSelectViewModel> {
    /**
     * Index i here is the title of the page at index i in mFragments.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Needs initFragment to have filled both lists; pages go through the child fragment manager,
     * so they are nested in this fragment, and the pager gets its adapter before the tab layout is
     * attached.
     */
    private void initAdapter() {
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), mFragments, mTitleList);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    private void initFragment() {
        //viewPager加载fragment
        mTitleList.clear();
        mTitleList.add("待提交");
        mTitleList.add("审核中");
        mTitleList.add("已通过");
        mTitleList.add("未通过");
        mTitleList.add("复审/举报");
        mTitleList.add("任务取消");

        mFragments.clear();
        // Each page gets the same string as its title, which TaskTypeFragment hands to its view
        // model as its argument.
        mFragments.add(TaskTypeFragment.newInstance("待提交"));
        mFragments.add(TaskTypeFragment.newInstance("审核中"));
        mFragments.add(TaskTypeFragment.newInstance("已通过"));
        mFragments.add(TaskTypeFragment.newInstance("未通过"));
        mFragments.add(TaskTypeFragment.newInstance("复审/举报"));
        mFragments.add(TaskTypeFragment.newInstance("任务取消"));
    }

    public static TaskFragment newInstance(String position) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();

        args.putString("arg_param", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        initFragment();
        initAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both lists are null after this, so initFragment or initAdapter must not run again on
        // this instance.
        mTitleList.clear();
        mTitleList = null;
        mFragments.clear();
        mFragments = null;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_task;
    }

    @Override
    public TaskSelectViewModel initViewModel() {
        return new TaskSelectViewModel(getActivity(), binding);
    }
}
