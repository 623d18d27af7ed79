/*
 * Invite screen whose InviteViewModel is built from the host activity and the binding. Its only
 * setup beyond the base class is a listener on the tab group, so tab switching is the one
 * interaction wired here.
 */
package com.cynolix.bang.ui.fragment;

import android.os.Bundle;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseFragment;
import com.cynolix.bang.databinding.InviteBinding;
import com.cynolix.bang.viewmodel.InviteViewModel;

public class InviteFragment extends BaseFragment<InviteBinding, InviteViewModel> {

    //创建fragment的方法
    public static InviteFragment newInstance(String param) {
        InviteFragment fragment = new InviteFragment();
        Bundle args = new Bundle();
        args.putString("arg_param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Tab checks are handled by InviteTabCheckListener, which is handed this fragment.
        binding.tabGroup.setOnCheckedChangeListener(new InviteTabCheckListener(this));
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_invite;
    }

    @Override
    public InviteViewModel initViewModel() {
        return new InviteViewModel(getActivity(), binding);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
