/*
 * Clears the Glide image cache from the settings screen, using the displayed size text as its
 * state. It acts only when the text is not empty, "0" or "0.0B", toasts the size that was shown,
 * then writes "0.0B" so a repeated tap does nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.GlideCacheUtil;
import com.cynolix.bang.utils.ToastUtils;

class ClearCacheAction implements BindingAction {

    final SettingViewModel owner;

    ClearCacheAction(SettingViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

        if (!"".equals(owner.binding.cacheSizeText.getText().toString()) && !"0".equals(owner.binding.cacheSizeText.getText().toString()) && !"0.0B".equals(owner.binding.cacheSizeText.getText().toString())) {
            GlideCacheUtil.getInstance().clearImageAllCache(owner.activity);
            ToastUtils.showToastCenterOnlyOne("成功清理缓存" + owner.binding.cacheSizeText.getText().toString());
            owner.binding.cacheSizeText.setText("0.0B");
        }
    }
}
