/*
 * Shows one conversation. initParam reads the chat id and a serialized ChatInfoEntity.DataBean
 * from the "bundle" extra. initData then titles the toolbar with the other participant's name,
 * keeps that person's avatar in face, wraps the list in a LoadingLayout and starts a refresh.
 * Callback classes watch the view model's uiState flags (loading, sending, empty, error). onPause
 * closes either the refresh or the load-more, depending on the view model's page.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.databinding.SearchLayoutBinding;
import com.cynolix.bang.entity.ChatInfoEntity;
import com.cynolix.bang.viewmodel.ChatViewModel;
import com.cynolix.bang.widget.LoadingLayout;

/**
 * 消息对话页面
 */

public class ChatActivity extends BaseActivity<SearchLayoutBinding, ChatViewModel> {
    /**
     * Chat id from the launching bundle; it is 0 when the entry is absent.
     */
    public int chat_id;

    public ChatInfoEntity.DataBean chatInfoEntity;

    /**
     * Avatar of the other participant, chosen in initData. It stays null when the current uid
     * matches neither side of the chat.
     */
    public String face;

    LoadingLayout vLoading;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.getMoreTv().setVisibility(View.GONE);
        // Relies on initParam having already set chatInfoEntity. The current uid is compared with
        // both ends so that the title and avatar show the other party. If it matches neither end,
        // the title is not set.
        if (chatInfoEntity.getStart_uid().equals(UserManager.getUId())) {
            binding.toolbar.setTopBar(chatInfoEntity.getPassive_name());
            face = chatInfoEntity.getPassive_face();
        } else if (chatInfoEntity.getPassive_uid().equals(UserManager.getUId())) {
            binding.toolbar.setTopBar(chatInfoEntity.getStart_name());
            face = chatInfoEntity.getStart_face();
        }


        // The wrapper lets loading-state views take the recycler view's place. Its retry listener
        // is given this activity.
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new ChatRefreshClickListener(this));
        // The adapter is set up before startRefresh, so it exists when the first page arrives.
        viewModel.setupAdapter();
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        chat_id = bundle.getInt("chat_id", 0);
        chatInfoEntity = (ChatInfoEntity.DataBean) bundle.getSerializable("chatInfoEntity");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The four uiState fields each get their own callback class, which holds this activity.
        viewModel.uiState.loading.addOnPropertyChangedCallback(new ChatRefreshStateCallback(this));
        viewModel.uiState.sending.addOnPropertyChangedCallback(new ChatLoadingContentCallback(this));
        viewModel.uiState.empty.addOnPropertyChangedCallback(new ChatLoadingEmptyCallback(this));
        viewModel.uiState.error.addOnPropertyChangedCallback(new ChatLoadingErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page 1 means the pending request is a pull-to-refresh and a later page means a
        // load-more, so only the matching indicator is stopped when the screen is left.
        if (viewModel.page == 1) {
            binding.refreshLayout.finishRefreshing();
        } else {
            binding.refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_chat;
    }

    @Override
    public ChatViewModel initViewModel() {
        return new ChatViewModel(this);
    }
}
