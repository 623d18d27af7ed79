/*
 * Fragment counterpart of BaseActivity. onCreateView inflates and binds the layout and creates a
 * fresh view model, ending any previous one first. onViewCreated then runs the subclass hooks and
 * starts the view model. It also tracks whether the view exists and whether the fragment is
 * visible, and calls onVisible once both hold, whichever becomes true last.
 */
package com.cynolix.bang.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynolix.bang.bus.Messenger;
import com.cynolix.bang.utils.LogUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment implements IBaseActivity {

    public V binding;
    public VM viewModel;

    //刷新布局
    public void refreshLayout() {
        if (viewModel != null) {
            binding.setVariable(initVariableId(), viewModel);
        }
    }

    //初始化根布局
    public abstract int initContentView();

    //初始化ViewModel的id
    public abstract int initVariableId();

    //初始化ViewModel
    public abstract VM initViewModel();

    @Override
    public void initParam() {
    }

    //初始化数据
    @Override
    public void initData() {
    }

    //初始化ViewObservable
    @Override
    public void initViewObservable() {

    }

    protected boolean isViewCreated; // view是否已经初始化
    protected boolean mIsVisible;  // 该fragment是否可见
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, before any view exists, so it is not repeated when the
        // view is recreated.
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //使用DataBinding加载布局
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        // A view recreated after onDestroyView still has the earlier view model, so its bus
        // registration and lifecycle are ended before a new one replaces it.
        if (viewModel != null) {
            viewModel.removeRxBus();
            viewModel.onDestroy();
        }
        binding.setVariable(initVariableId(), viewModel = initViewModel());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(getContext());
        if (viewModel != null) {
            viewModel.removeRxBus();
            viewModel.onDestroy();
            if (viewModel.context != null) {
                viewModel.context = null;
            }
            viewModel = null;
        }
        // binding stays null if the view was never created.
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a visibility hint arriving while there is no view does not call onVisible.
        isViewCreated = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化数据
        initData();
        //初始化ViewObservable
        initViewObservable();
        //注册RxBus
        if (viewModel != null) {
            viewModel.onCreate();
            viewModel.registerRxBus();
        }

        // Set after the hooks and the view model have started. If the hint already marked the
        // fragment visible, for example a pager page shown before its view existed, onVisible
        // fires here.
        isViewCreated = true;
        if (mIsVisible) {
            onVisible();
        }
    }


    protected void onVisible() {
        LogUtils.i("on visible");
    }


    protected void onInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mIsVisible = true;
            // With no view yet, only the flag is stored and onViewCreated calls onVisible later;
            // onInvisible, by contrast, is called whether or not a view exists.
            if (isViewCreated) onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    public boolean onBackPressed() {
        return false;
    }
}
