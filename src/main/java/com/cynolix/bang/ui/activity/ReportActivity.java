/*
 * Collects a report made of a multi-line text field and a photo row whose photos live in upPhotos.
 * initParam reads the reported item's id, and initData configures the toolbar, text field and
 * photo row. onActivityResult takes the picker result, replaces upPhotos with it and asks the view
 * model to upload the first selected photo. addHander and deleteHander redraw the row from
 * upPhotos, so that list is what the row is built from.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.binding.viewadapter.image.GlideSimpleLoader;
import com.cynolix.bang.databinding.ReportBinding;
import com.cynolix.bang.utils.ImageUtils;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.viewmodel.ReportViewModel;
import com.cynolix.bang.widget.MyToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Report screen: free text plus a photo picked through the picker, which is kept in upPhotos;
 * id is the item being reported.
 */
public class ReportActivity extends BaseActivity<ReportBinding,ReportViewModel> {

    public int id;
    com.github.ielse.imagewatcher.ImageWatcherHelper iwHelper;
    /**
     * Request code a picker result must carry for onActivityResult to accept it.
     */
    private final static int REQUEST_CODE_CHOOSE = 123;
    public List<Uri> upPhotos=new ArrayList<>();

    @TargetApi(21)
    @Override
    public void initData() {

        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("举报");

        // Makes the content box a top-aligned, wrapping multi-line field instead of a single
        // horizontally scrolling line.
        binding.content.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        binding.content.setGravity(Gravity.TOP);
        binding.content.setSingleLine(false);
        binding.content.setHorizontallyScrolling(false);


        iwHelper = com.github.ielse.imagewatcher.ImageWatcherHelper.with(ReportActivity.this, new GlideSimpleLoader());

        // Starts the photo row with only its add slot.
        binding.photoView.setPhotoAdd();
        binding.photoView.setOnCertainButtonClickListener(new ReportButtonClickListener(ReportActivity.this));
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle=getIntent().getBundleExtra("bundle");
        // Expects the launching intent to carry a Bundle under "bundle"; a missing id reads as 0.
        id=bundle.getInt("id",0);
    }

    public void addHander() {
        binding.photoView.setPhotoLables(upPhotos);
    }

    /**
     * Removes the first photo, then redraws. With one photo, removal leaves the list empty, so the
     * row is cleared and the add slot restored. With more photos, the remaining ones are shown. An
     * already empty list skips the removal and just resets the add slot.
     */
    public void deleteHander() {
        if (upPhotos.size() > 0)
            upPhotos.remove(0);
        if (upPhotos.size() == 0) {
            binding.photoView.removeAllViews();
            binding.photoView.setPhotoAdd();
        } else {
            binding.photoView.setPhotoLables(upPhotos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests, cancelled picks and null data.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data!= null){
            List<Uri> mSelected = com.zhihu.matisse.Matisse.obtainResult(data);
            LogUtils.e(mSelected.toString());
            // A photo whose upload failed is dropped, as the row holds only the one being uploaded.
            upPhotos.clear();
            upPhotos.addAll(mSelected);
            // Only the first selected photo is uploaded, by its resolved file path.
            viewModel.uploadPhoto(ImageUtils.getRealFilePath(this,mSelected.get(0)));
        }
    }


    @Override
    public ReportViewModel initViewModel() {
        return new ReportViewModel(this);
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_report;
    }
}
