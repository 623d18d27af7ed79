/*
 * Message center screen. The view model built in initViewModel supplies the data bound to the
 * layout through BR.viewModel. initData only dresses the shared toolbar: it sets a back icon and
 * the white title "消息中心" (message center), and hides the right-hand action.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.ToolbarListBinding;
import com.cynolix.bang.viewmodel.MsgCenterViewModel;
import com.cynolix.bang.widget.MyToolbar;

public class MsgCenterActivity extends BaseActivity<ToolbarListBinding, MsgCenterViewModel> {
    @TargetApi(21)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.back);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("消息中心");
    }

    @Override
    public MsgCenterViewModel initViewModel() {
        return new MsgCenterViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_msg_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
