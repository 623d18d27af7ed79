/*
 * Screen for responding to a failed review with text and a photo. The photo row starts with only
 * an add button. When the picker returns a result under REQUEST_CODE_CHOOSE, upPhotos is replaced
 * and the file path of the first chosen image goes to viewModel.uploadImage. addHander and
 * deleteHander redraw the row from upPhotos, and iwHelper provides full-screen image viewing.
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

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.binding.viewadapter.image.GlideSimpleLoader;
import com.cynolix.bang.databinding.CheckNoBinding;
import com.cynolix.bang.utils.ImageUtils;
import com.cynolix.bang.utils.LogUtils;
import com.cynolix.bang.viewmodel.CheckNoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核不通过页面
 */

public class CheckNoActivity extends BaseActivity<CheckNoBinding, CheckNoViewModel> {

    /**
     * Id from the launching bundle; it is 0 when the bundle has no "id" entry.
     */
    public int id;

    /**
     * Redraws the photo row from the current upPhotos without changing the list.
     */
    public void addHander() {
        binding.photoLayout.setPhotoLables(upPhotos);
    }

    /**
     * Removes only the first photo. If the list is then empty, the row is reset to a lone add
     * button; otherwise the remaining photos are redrawn. With one photo: it is removed, the size
     * becomes 0, and the row is cleared with the add button restored. On an already empty list,
     * the method only resets the row.
     */
    public void deleteHander() {
        if (upPhotos.size()>0){
            upPhotos.remove(0);
        }
        if (upPhotos.size()==0){
            binding.photoLayout.removeAllViews();
            binding.photoLayout.setPhotoAdd();
        }else{
            binding.photoLayout.setPhotoLables(upPhotos);
        }
    }

    /**
     * onActivityResult accepts a picker result only under this code, so the picker must be started
     * with the same value.
     */
    private static final int REQUEST_CODE_CHOOSE = 123;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        binding.toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        binding.toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        binding.toolbar.getMoreTv().setVisibility(View.GONE);
        binding.toolbar.setTopBar("审核不通过");
        // These four calls make the input a multi-line box whose text starts at the top and wraps
        // instead of scrolling sideways.
        binding.editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        binding.editText.setGravity(Gravity.TOP);
        binding.editText.setSingleLine(false);
        binding.editText.setHorizontallyScrolling(false);
        // iwHelper is created here, so it is null before initData runs.
        iwHelper = com.github.ielse.imagewatcher.ImageWatcherHelper.with(this, new GlideSimpleLoader());
        binding.photoLayout.setPhotoAdd();
        binding.photoLayout.setOnCertainButtonClickListener(new CheckNoCertainButtonListener(this));


    }

    com.github.ielse.imagewatcher.ImageWatcherHelper iwHelper;
    /**
     * The photos currently shown in the row, and the list that addHander and deleteHander draw
     * from.
     */
    public List<Uri>  upPhotos=new ArrayList<>();


    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        id = bundle.getInt("id", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker (a result other than RESULT_OK) or missing data leaves upPhotos and
        // the row unchanged.
        if (requestCode==REQUEST_CODE_CHOOSE&&resultCode==RESULT_OK&&data!=null){
            List<Uri> photos= com.zhihu.matisse.Matisse.obtainResult(data);
            LogUtils.e(photos.toString());
            // Every returned URI is kept, but only the first is uploaded below. A photo whose upload
            // failed is dropped first, as the row holds only the photo being uploaded.
            upPhotos.clear();
            upPhotos.addAll(photos);
            // The content Uri is converted to a file path because uploadImage takes a path string.
            String realFileRealPath = ImageUtils.getRealFilePath(this, photos.get(0));
            viewModel.uploadImage(realFileRealPath);
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_check_no;
    }

    @Override
    public CheckNoViewModel initViewModel() {
        return new CheckNoViewModel(this);
    }

}
