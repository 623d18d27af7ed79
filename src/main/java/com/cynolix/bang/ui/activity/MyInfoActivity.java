/*
 * Profile screen that shows the user record passed in the intent and lets the user replace their
 * avatar. initParam reads the serialized user from the "bundle" extra, and initData fills the
 * avatar, nickname, phone and WeChat rows from it. Click listeners start nickname editing or the
 * camera/gallery flow. An image returned by the camera or by Matisse is cropped square by UCrop
 * into the cache dir. The cropped file is then uploaded as a multipart request, signed with an MD5
 * over session key, timestamp, uid and app version, and the response goes to
 * MyInfoResponseObserver.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseActivity;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.databinding.MyInfoActivityBinding;
import com.cynolix.bang.entity.UserIndexEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.HttpParameterBuilder;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxPhotoTool;
import com.cynolix.bang.utils.RxUtils;
import com.cynolix.bang.utils.ToastUtils;
import com.cynolix.bang.viewmodel.MyInfoViewModel;
import com.cynolix.bang.widget.MyToolbar;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

public class MyInfoActivity extends BaseActivity<MyInfoActivityBinding, MyInfoViewModel> {
    /**
     * Public request code; for it, onActivityResult copies the returned "data" string into the
     * nickname text.
     */
    public static final int REQUEST_CODE_CHANGE_NICK = 234;
    /**
     * Request code for Matisse gallery picking; only the first selected Uri is used.
     */
    private static final int REQUEST_CODE_CHOOSE = 123;

    /**
     * Set in initParam and read in initData, so initParam must run first.
     */
    private UserIndexEntity.DataBean.UserBean userInfoEntity;

    /**
     * Uri of the latest cropped image, taken from UCrop's output and loaded by initImgShow.
     */
    private Uri resultUri;

    /**
     * Crops to a 1:1 square of at most 1000x1000 pixels, written as a JPEG in the cache dir and
     * named by the current time in the yyyyMMdd_HHmmss pattern. The result comes back to
     * onActivityResult.
     */
    private void initUCrop(Uri sourceUri) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String timestamp = sdf.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), timestamp + ".jpeg"));

        // crop screen options
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setHideBottomControls(true);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        options.setMaxScaleMultiplier(5f);
        options.setImageToCropBoundsAnimDuration(666);
        // The circular dimmed layer only previews a round avatar; the crop itself stays the square
        // set by withAspectRatio.
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        uCrop.withAspectRatio(1f, 1f);
        uCrop.withMaxResultSize(1000, 1000);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    @TargetApi(21)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.back);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("个人信息");

        // An empty face URL falls back to the bundled no_avatar image instead of starting a Glide
        // load.
        if (!TextUtils.isEmpty(userInfoEntity.getFace())) {
            Glide.with(this)
                    .load(userInfoEntity.getFace())
                    .into(binding.avatarImage);
        } else {
            binding.avatarImage.setImageResource(R.mipmap.no_avatar);
        }

        if (!TextUtils.isEmpty(userInfoEntity.getUsername())) {
            binding.nicknameText.setText(userInfoEntity.getUsername());
        }

        // For both the phone and WeChat flags, 0 means unbound and the row shows a prompt to bind;
        // any other value counts as bound.
        if (userInfoEntity.getPhone_valid() == 0) {
            binding.phoneText.setText("去绑定");
        } else {
            binding.phoneText.setText(userInfoEntity.getPhone());
        }

        if (userInfoEntity.getIs_wxapp() == 0) {
            binding.wechatText.setText("去绑定");
        } else {
            binding.wechatText.setText("已绑定");
        }
        binding.nicknameRow.setOnClickListener(new MyInfoNicknameClickListener(this));
        binding.avatarImage.setOnClickListener(new CameraPermissionClickListener(this));
    }

    /**
     * Loads resultUri as a circle-cropped avatar, with a half-size thumbnail shown first;
     * no_avatar serves as both the placeholder and the error image.
     */
    public void initImgShow() {
        //设置头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.no_avatar)
                .error(R.mipmap.no_avatar)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(resultUri).apply(options);
        requestBuilder.thumbnail(0.5f).into(binding.avatarImage);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Expects the caller to put the user under "userInfo" inside a "bundle" extra.
        userInfoEntity = (UserIndexEntity.DataBean.UserBean) bundle.getSerializable("userInfo");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera result: the image at RxPhotoTool.imageUriFromCamera is sent to the cropper.
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            initUCrop(RxPhotoTool.imageUriFromCamera);
        }
        // Gallery result: the first Uri from Matisse is cropped; data is checked for null before
        // obtainResult reads it.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = Matisse.obtainResult(data);
            initUCrop(uris.get(0));
        }

        // Runs for request 5003 whatever the result code, showing RxPhotoTool.cropImageUri without
        // the circle transform.
        if (requestCode == 5003) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.no_avatar)
                    .error(R.mipmap.no_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(RxPhotoTool.cropImageUri).apply(options);
            requestBuilder.thumbnail(0.5f).into(binding.avatarImage);
        }

        // Crop result: the cropped file's absolute path is uploaded, and resultUri is kept so
        // initImgShow can display it.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            resultUri = UCrop.getOutput(data);
            String path = RxPhotoTool.getImageAbsolutePath(this, resultUri);
            requestFilesUpload(path);
        }

        // Checked against every request code, so any UCrop error result only shows a crop-failed
        // toast.
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            ToastUtils.showShort("图片裁剪失败");
        }

        // Requires only a non-null data intent, not RESULT_OK; its "data" string becomes the
        // nickname text.
        if (requestCode == REQUEST_CODE_CHANGE_NICK && data != null) {
            String data1 = data.getStringExtra("data");
            binding.nicknameText.setText(data1);
        }
    }

    public void requestFilesUpload(String path) {
        showDialog();
        // Seconds, not milliseconds: for example, 12345678 ms gives 12345. The same value goes
        // into both the parameter and the signature.
        long timestamp = System.currentTimeMillis() / 1000;
        HttpParameterBuilder httpParameterBuilder = HttpParameterBuilder.newBuilder();
        File file = new File(path);
        httpParameterBuilder.addParameter("face", file);
        httpParameterBuilder.addParameter("sessKey", UserManager.getSessKey());
        httpParameterBuilder.addParameter("timestamp", timestamp);
        httpParameterBuilder.addParameter("uid", UserManager.getUId());
        httpParameterBuilder.addParameter("ver", APKVersionCodeUtils.getVerNo(this));
        // The signature input is each key name followed by its value, in the fixed order sessKey,
        // timestamp, uid, ver, with no separator. For example, it reads
        // "sessKeyABtimestamp12345uid7ver3". The face file is not part of it.
        StringBuffer signBuilder = new StringBuffer()
                .append("sessKey" + UserManager.getSessKey())
                .append("timestamp" + timestamp)
                .append("uid" + UserManager.getUId())
                .append("ver" + APKVersionCodeUtils.getVerNo(this));
        String sing = MD5.SimpleEncrypt(signBuilder.toString());
        httpParameterBuilder.addParameter("sign", sing);
        Map<String, RequestBody> parameter = httpParameterBuilder.bulider();

        RetrofitClient.getInstance().create(ApiService.class)
                .getUserUpdateInfo(parameter)
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   //网络错误的异常转换
                .subscribe(new MyInfoResponseObserver(this));
    }

    @Override
    public MyInfoViewModel initViewModel() {
        return new MyInfoViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_my_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
