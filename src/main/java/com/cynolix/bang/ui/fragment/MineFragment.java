/*
 * User page backed by UserIndexViewModel. initData wraps the content view, rather than a list, in
 * a LoadingLayout whose retry restarts the refresh layout. The flags observables feed callbacks
 * that end the refresh or switch between content, empty and error views. initData starts no
 * refresh. onResume calls loadUserIndex instead, so the user data is fetched again each time the
 * page becomes visible. onPause closes any refresh still shown.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.MineBinding;
import com.cynolix.bang.viewmodel.UserIndexViewModel;
import com.cynolix.bang.widget.LoadingLayout;

public class MineFragment extends BaseFragment<MineBinding, UserIndexViewModel> {

    //创建fragment的方法
    public static MineFragment newInstance(String param) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        // 保存fragment参数
        args.putString("arg_param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_mine;
    }

    /**
     * Assigned in initData and read by the Mine callback classes.
     */
    LoadingLayout vLoading;
    @Override
    public void initData() {
        super.initData();
        vLoading = LoadingLayout.wrap(binding.contentView);
        // 设置重试监听
        vLoading.setRetryListener(new MineRefreshClickListener(this));
    }

    @Override
    public UserIndexViewModel initViewModel() {
        return new UserIndexViewModel(getActivity(), binding);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听ViewModel数据的改变
        // 完成刷新
        viewModel.flags.finishRefreshing.addOnPropertyChangedCallback(new MineFinishRefreshCallback(this));
        viewModel.flags.loadSucceeded.addOnPropertyChangedCallback(new MineContentCallback(this));
        viewModel.flags.showEmpty.addOnPropertyChangedCallback(new MineEmptyCallback(this));
        viewModel.flags.loadFailed.addOnPropertyChangedCallback(new MineErrorCallback(this));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.refreshLayout.finishRefreshing();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and is the only place in this class where the
        // user index load is started.
        viewModel.loadUserIndex();
    }
}
