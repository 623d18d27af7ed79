/*
 * Serves the report and plea forms. initParam reads complete_id and submit_type, and initData uses
 * submit_type to pick the title, labels and hint. initData also makes the reason field multi-line
 * and sets up a photo row in tagLayout whose clicks go to PhotoGridClickListener. A gallery pick
 * through Matisse replaces upPhotos and uploads the first image through TaskReportViewModel.
 * addHander and deleteHander redraw tagLayout from upPhotos and are public, so other classes can
 * trigger a redraw.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.binding.viewadapter.image.GlideSimpleLoader;
import com.cynolix.bang.databinding.TaskEditBaseBinding;
import com.cynolix.bang.utils.ImageUtils;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.viewmodel.TaskReportViewModel;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class TaskReportActivity extends BaseActivity<TaskEditBaseBinding, TaskReportViewModel> {


    /**
     * The picked photo; tagLayout is redrawn from this list.
     */
    public List<Uri> upPhotos = new ArrayList<Uri>();

    /**
     * Redraws the row from the current contents of upPhotos without changing the list.
     */
    public void addHander() {
        binding.tagLayout.setPhotoLables(upPhotos);
    }

    /**
     * Removes the first photo if there is one, then redraws the row. With no photos left the row
     * is cleared and only setPhotoAdd is applied; otherwise the remaining photos are shown. On an
     * empty list the removal is skipped and the row is reset.
     */
    public void deleteHander() {
        if (upPhotos.size() > 0) {
            upPhotos.remove(0);
        }
        // This check runs after the removal, so going from 1 photo to 0 takes this branch.
        if (upPhotos.size() == 0) {
            binding.tagLayout.removeAllViews();
            binding.tagLayout.setPhotoAdd();
        } else {
            binding.tagLayout.setPhotoLables(upPhotos);
        }

    }

    /**
     * complete_id is 0 when missing, and submit_type is null when missing because Bundle.getString
     * returns null for an absent key.
     */
    public int complete_id;
    public String submit_type;
    /**
     * The constant is private here, unlike in the release activities, but its value is the same
     * 123.
     */
    private static final int REQUEST_CODE_CHOOSE = 123;

    //图片查看辅助对象
    ImageWatcherHelper iwHelper;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_task_report;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.getMoreTv().setVisibility(View.GONE);

        // The literal is the receiver of equals, so a null submit_type fails both tests without
        // throwing. Any value other than the two handled ones leaves the title and texts unset.
        if ("appeal".equals(submit_type)) {
            binding.toolbar.setTopBar("举报维权");
            binding.cancelText.setText("举报理由");
            binding.confirmText.setText("请确定用户提交信息不合理,否则举报失败。如恶意提交,平台将冻结账户。");
            binding.editText.setHint("请填写您的举报理由,至少10个字");
        } else if ("plea".equals(submit_type)) {
            binding.toolbar.setTopBar("辩诉维权");
            binding.cancelText.setText("辩诉理由");
            binding.confirmText.setText("请确定用户提交信息不合理,否则辩诉失败。如恶意提交,平台将冻结账户。");
            binding.editText.setHint("请填写您的辩诉理由,至少10个字");
        }

        binding.editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        binding.editText.setGravity(Gravity.TOP);
        binding.editText.setSingleLine(false);
        binding.editText.setHorizontallyScrolling(false);

        // GlideSimpleLoader supplies the image loading used by the viewer helper.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        // The row starts with only setPhotoAdd, which matches the empty upPhotos list.
        binding.tagLayout.setPhotoAdd();
        binding.tagLayout.setOnCertainButtonClickListener(new PhotoGridClickListener(this));
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        complete_id = bundle.getInt("complete_id", 0);
        submit_type = bundle.getString("submit_type");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery results are handled in this activity; no camera request code is checked.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<Uri> result = Matisse.obtainResult(data);
            LogUtils.e(result.toString());
            // A photo whose upload failed is dropped, as the row holds only the one being uploaded.
            upPhotos.clear();
            upPhotos.addAll(result);
            // Every picked URI is stored in upPhotos, but only index 0 is resolved and uploaded.
            String realPath = ImageUtils.getRealFilePath(this, result.get(0));
            viewModel.uploadImage(realPath);
        }
    }

    @Override
    public TaskReportViewModel initViewModel() {
        return new TaskReportViewModel(this);
    }
}
