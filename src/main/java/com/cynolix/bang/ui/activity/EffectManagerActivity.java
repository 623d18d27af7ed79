/*
 * Shows one task's effect records as five tabbed pages and offers a download from the toolbar's
 * extra button. initParam reads task_id and image_zip from the launching intent's "bundle" extra.
 * initData then sets up the toolbar, fills the title and fragment lists in initFragment and hands
 * both to a HomePagerAdapter in initAdapter, so initParam must run first for the fragments to get
 * the task_id. loadfile derives a file name from a URL and passes it, with saveFileDirPath and an
 * EffectDownloadCallback, to the nohttputils download builder.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.adapter.HomePagerAdapter;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.databinding.EffectManagerBinding;
import com.cynolix.bang.ui.fragment.EffectManager1Fragment;
import com.cynolix.bang.ui.fragment.EffectManagerFragment;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.utils.PathUtil;
import com.cynolix.bang.utils.ToastUtils;
import com.cynolix.bang.viewmodel.EffectManagerViewModel;
import com.cynolix.bang.widget.MyToolbar;

import java.util.ArrayList;

public class EffectManagerActivity extends BaseActivity<EffectManagerBinding, EffectManagerViewModel> {

    /**
     * Titles and fragments are kept index for index: the title at position i labels
     * mFragments.get(i).
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private int task_id;
    /**
     * Worked out once, when the activity object is built, from PathUtil's main path plus a fixed
     * folder name.
     */
    private String saveFileDirPath = PathUtil.getMainPath() + "/示例资源包";
    String image_zip;

    private void initAdapter() {
        // Must run after initFragment, because the adapter receives the two lists as they stand at
        // this point.
        HomePagerAdapter mAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        binding.viewPager.setAdapter(mAdapter);
        // The tab strip is tied to the pager only after the pager has its adapter, so the pages it
        // reads already exist.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    private void initFragment() {
        // Both lists are cleared first, so a second call still leaves five pages and not ten.
        mTitleList.clear();
        mTitleList.add("待提交");
        mTitleList.add("待审核");
        mTitleList.add("审核通过");
        mTitleList.add("审核失败");
        mTitleList.add("复审/举报");
        mFragments.clear();
        // Only the first tab uses EffectManager1Fragment. The other four share
        // EffectManagerFragment, differ only by the title passed in, and all get the same task_id.
        mFragments.add(EffectManager1Fragment.newInstance("待提交", task_id));
        mFragments.add(EffectManagerFragment.newInstance("待审核", task_id));
        mFragments.add(EffectManagerFragment.newInstance("审核通过", task_id));
        mFragments.add(EffectManagerFragment.newInstance("审核失败", task_id));
        mFragments.add(EffectManagerFragment.newInstance("复审/举报", task_id));
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing key falls back to 0, which is then the task_id handed to every fragment.
        task_id = bundle.getInt("task_id", 0);
        image_zip = bundle.getString("image_zip");
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.setTopBar("效果管理");
        toolbar.setMoreTv("下载任务数据");
        toolbar.setMoreTvColor(Color.parseColor("#ffffff"));
        toolbar.setMoreClickListener(new EffectMoreClickListener(this));
        initFragment();
        initAdapter();
    }

    @SuppressLint("HandlerLeak")
    Handler mFileDownloaderHandler = new EffectDownloadHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTitleList.clear();
        // After this both lists are null, so initFragment and initAdapter must not run again on
        // this instance.
        this.mTitleList = null;
        mFragments.clear();
        mFragments = null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_effect_manager;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public EffectManagerViewModel initViewModel() {
        return new EffectManagerViewModel(this);
    }

    final void loadfile(String str) {
        LogUtils.d("loadurl===============" + str);

        String str2 = "";
        // Example: ".../res/pack.zip" gives the name "/pack.zip". A string with no slash shows an
        // error toast and returns before the download toast or any builder call.
        if (str.contains("/")) {
            // file name taken from the last path segment, including the leading slash
            str2 = str.substring(str.lastIndexOf("/"),
                    str.length());
        } else {
            ToastUtils.showLong("下载地址出错...");
            return;
        }

        ToastUtils.showLong("正在下载中...");
        com.lorvono.nohttputils.a.e_2.a_2 downloadBuilder = com.lorvono.nohttputils.a.f_2.a();
        downloadBuilder.a(str, str2);
        downloadBuilder.b(true);
        downloadBuilder.a(new EffectDownloadCallback(this));
        downloadBuilder.a(false);
        downloadBuilder.a(saveFileDirPath);
        downloadBuilder.a(this);

    }

}
