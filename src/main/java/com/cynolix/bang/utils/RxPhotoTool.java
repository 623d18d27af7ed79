package com.cynolix.bang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Taking a photo with the camera app. The result arrives in the activity's onActivityResult with
 * request code 5001; the photo is then at imageUriFromCamera.
 */
public final class RxPhotoTool {

    /**
     * FileProvider authority declared for the app (also used for the picker's capture).
     */
    private static final String AUTHORITY = "com.cynolix.bang.fileprovider";
    private static final int GET_IMAGE_BY_CAMERA = 5001;

    /**
     * Output of the last openCameraImage call.
     */
    public static Uri imageUriFromCamera;
    /**
     * Output of a crop; nothing in the app starts one, so it stays null.
     */
    public static Uri cropImageUri;

    private static File cameraFile;

    private RxPhotoTool() {
    }

    /**
     * Opens the camera app with a fresh output file under the app's external Pictures folder.
     */
    public static void openCameraImage(Activity activity) {
        cameraFile = createImageFile(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUriFromCamera = FileProvider.getUriForFile(activity, AUTHORITY, cameraFile);
        } else {
            imageUriFromCamera = Uri.fromFile(cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    /**
     * File path of an image Uri; the camera Uri made by openCameraImage resolves to its file.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (cameraFile != null && uri.equals(imageUriFromCamera)) {
            return cameraFile.getAbsolutePath();
        }
        return ImageUtils.getRealFilePath(context, uri);
    }

    private static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "IMG_" + name + ".jpg");
    }
}
