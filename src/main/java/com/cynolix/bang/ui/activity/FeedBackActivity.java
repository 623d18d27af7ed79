/*
 * Feedback screen with a multi-line text box and a photo row backed by upPhotos. initData sets up
 * the toolbar, the text box, the image viewer helper and the row's button listener. A picker
 * result arriving through onActivityResult replaces upPhotos and starts an upload through the view
 * model. deleteHander and addHander redraw the row from upPhotos after it changes.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.binding.viewadapter.image.GlideSimpleLoader;
import com.cynolix.bang.databinding.FeedBackBinding;
import com.cynolix.bang.utils.ImageUtils;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.viewmodel.FeedbackViewModel;
import com.cynolix.bang.widget.MyToolbar;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback form with a multi-line text box and a photo row. The picked photo is kept in upPhotos.
 */
public class FeedBackActivity extends BaseActivity<FeedBackBinding, FeedbackViewModel> {


    /**
     * Built in initData with a Glide loader, so it is null until initData has run.
     */
    ImageWatcherHelper iwHelper;
    /**
     * Public so that listeners outside this class can read the picked URIs.
     */
    public List<Uri> upPhotos = new ArrayList<>();

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("意见反馈");

        binding.etContent.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Top gravity makes typed text start in the upper left of the multi-line box rather than
        // its vertical centre.
        binding.etContent.setGravity(Gravity.TOP);
        binding.etContent.setSingleLine(false);
        binding.etContent.setHorizontallyScrolling(false);


        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        // The row starts with only the add slot, before any photo is picked.
        binding.photoLayout.setPhotoAdd();
        binding.photoLayout.setOnCertainButtonClickListener(new FeedBackImageButtonListener(this));
    }

    @Override
    public int initContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public FeedbackViewModel initViewModel() {
        return new FeedbackViewModel(this);
    }

    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int REQUEST_CODE_CHOOSE = 123;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent is ignored and leaves upPhotos unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> result = Matisse.obtainResult(data);
            LogUtils.e(result.toString());
            // A photo whose upload failed is dropped, as the row holds only the one being uploaded.
            upPhotos.clear();
            upPhotos.addAll(result);
            // Only the first URI is uploaded, after ImageUtils turns it into a file path.
            viewModel.uploadImage(ImageUtils.getRealFilePath(this, result.get(0)));
        }
    }

    public void deleteHander() {
        // Only index 0 is removed. On an empty list the removal is skipped, but the row is still
        // reset below.
        if (upPhotos.size() > 0) {
            upPhotos.remove(0);
        }
        // Example: with one photo the list becomes empty, so the row is cleared and rebuilt with
        // just the add slot.
        if (upPhotos.size() == 0) {
            binding.photoLayout.removeAllViews();
            binding.photoLayout.setPhotoAdd();
        } else {
            binding.photoLayout.setPhotoLables(upPhotos);
        }
    }

    public void addHander() {
        binding.photoLayout.setPhotoLables(upPhotos);
    }
}
