/*
 * Runs once the permissions requested by EffectMoreClickListener are granted, and calls the
 * activity's loadfile with image_zip, reaching the activity through the stored click listener.
 */
package com.cynolix.bang.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;

import com.yanzhenjie.permission.Action;

import java.util.List;

class EffectPermissionGrantedListener implements Action {
    final EffectMoreClickListener effectActivity;

    EffectPermissionGrantedListener(EffectMoreClickListener effectActivity) {
        this.effectActivity = effectActivity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAction(List<String> permissions) {
        // image_zip is read at grant time, not when the request began.
        effectActivity.activity.loadfile(effectActivity.activity.image_zip);
    }
}
