/*
 * Base screen for data-bound activities. onCreate inflates the subclass layout inside two nested
 * frames and pushes the outer frame below the notch or status bar. It then binds the inflated
 * view, creates the view model, and runs the subclass hooks followed by the view model's own
 * start. Touch dispatch hides the soft keyboard when a press lands outside the focused EditText,
 * and drops presses that NoFastClickUtils reports as too fast. onDestroy releases the binding, the
 * view model and the lazily created loading dialog, and onStop also closes that dialog.
 */
package com.cynolix.bang.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.cynolix.bang.R;
import com.cynolix.bang.bus.Messenger;
import com.cynolix.bang.utils.AndroidBug5497Workaround;
import com.cynolix.bang.utils.LoadingViewUtil;
import com.cynolix.bang.utils.NoFastClickUtils;
import com.cynolix.bang.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.wcl.notchfit.NotchFit;
import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;
import com.wcl.notchfit.utils.SizeUtils;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity implements IBaseActivity {

    public V binding;
    public VM viewModel;
    /**
     * Created on the first showDialog and set back to null by dismissDialog, so each show after a
     * dismiss builds a new one.
     */
    private LoadingViewUtil loadingViewUtil;
    /**
     * Inner frame that receives the subclass layout; its first child is the view that gets bound.
     */
    private FrameLayout mContentContainer;
    /**
     * Outer frame whose top margin is set from the notch height once NotchFit reports it.
     */
    private FrameLayout mNotchContainer;

    //刷新布局
    public void refreshLayout() {
        // viewModel is set only in onCreate and nulled in onDestroy, so outside that span this
        // call changes nothing.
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

    //初始化界面传递参数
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout exists, so values read here are already available to
        // initContentView and initViewModel.
        initParam();

        // 由于需要兼容刘海屏，所以需要使用双层嵌套，外层嵌套的是专门用来负责空出刘海空间
        super.setContentView(R.layout.activity_base);

        mNotchContainer = (FrameLayout) findViewById(R.id.notch_container);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);

        // 将布局往mContentContainer绑定
        onBindContentContainer(initContentView());

        // The callback sets the margin after the content is already inflated, and requestLayout
        // makes the new margin take effect.
        NotchFit.fit(this, NotchScreenType.CUSTOM, new OnNotchCallBack() {
            @Override
            public void onNotchReady(NotchProperty notchProperty) {
                final int notchHeight;
                if (notchProperty.isNotchEnable()) {
                    // 可以正常获取刘海信息
                    notchHeight = notchProperty.getNotchHeight();
                } else {
                    // 获取不了刘海信息的话统一按状态栏高度来确定
                    notchHeight = SizeUtils.getStatusBarHeight(BaseActivity.this);
                }
                // 重新调整Margin
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mNotchContainer.getLayoutParams();
                layoutParams.topMargin = notchHeight;
                mNotchContainer.requestLayout();
            }
        });
        AndroidBug5497Workaround.assistActivity(this);
        // Must follow the inflation above because it binds mContentContainer's first child;
        // initData and initViewObservable run afterwards, so viewModel is already set for them.
        initViewDataBinding();
        //初始化数据
        initData();
        //初始化ViewObservable
        initViewObservable();
        //注册RxBus
        if (viewModel != null) {
            // The view model's own onCreate and bus registration come last, after the subclass
            // hooks.
            viewModel.onCreate();
            viewModel.registerRxBus();
        }
    }

    // 忽略屏幕方向设置
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    /**
     * 将布局往mContentContainer绑定
     */
    private void onBindContentContainer(@LayoutRes int contentId) {
        LayoutInflater.from(this).inflate(contentId, mContentContainer, true);
    }

    /**
     * 初始化ViewDataBinding
     */
    private void initViewDataBinding() {
        // The layout from initContentView must be a data binding layout, since the container's
        // first child is passed to DataBindingUtil.bind.
        binding = DataBindingUtil.bind(mContentContainer.getChildAt(0));
        // initViewModel is called once per onCreate, and the result is stored in viewModel and set
        // on the binding in one step.
        binding.setVariable(initVariableId(), viewModel = initViewModel());
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the press that starts a gesture is checked; moves and lifts always pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // v is non-null here because isShouldHideKeyboard returns true only for a focused
                // EditText.
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // 屏蔽快速点击
            if (NoFastClickUtils.isFastDoubleClick()) {
                // Returning true consumes the press, so it never reaches the window's views.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean hidekey = false;
        // With no focus, or with a focused view that is not an EditText, the result stays false
        // and the keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict and compared with the EditText's window position. For example,
            // a field at (100, 200) sized 300x80 spans x 100..400 and y 200..280. A touch at (150,
            // 250) keeps the keyboard, while one at (50, 250) or exactly at x = 100 hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                hidekey = false;
            } else {
                hidekey = true;
            }
        }
        return hidekey;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the Messenger bus before the view model is torn down.
        Messenger.getDefault().unregister(this);
        if (viewModel != null) {
            viewModel.removeRxBus();
            viewModel.onDestroy();
            // Drops the view model's context reference before the view model itself is released.
            if (viewModel.context != null) {
                viewModel.context = null;
            }
            viewModel = null;
        }
        // Detaches the binding from its views and observables.
        binding.unbind();
        ToastUtils.cancel();
        // Closes any loading dialog still open.
        dismissDialog();
    }

    public ViewDataBinding getBinding() {
        if (binding != null) {
            return binding;
        }
        return null;
    }

    public void showDialog() {
        if (loadingViewUtil == null) {
            loadingViewUtil = new LoadingViewUtil();
        }
        loadingViewUtil.showDialogForLoading(this, "加载中...", false);
    }

    public void dismissDialog() {
        if (loadingViewUtil != null) {
            loadingViewUtil.stopDialog();
            loadingViewUtil = null;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Closing the dialog whenever the screen stops means no loading dialog remains after the
        // activity leaves the foreground; showDialog must be called again on return.
        dismissDialog();
    }
}
