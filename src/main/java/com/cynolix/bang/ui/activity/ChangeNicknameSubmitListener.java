package com.cynolix.bang.ui.activity;

import android.text.TextUtils;

import com.cynolix.bang.utils.ToastUtils;
import com.cynolix.bang.widget.MyToolbar;

/**
 * Toolbar submit for the nickname screen.
 */
class ChangeNicknameSubmitListener implements MyToolbar.onMoreClickListener {

    final ChangeNicknameActivity host;

    ChangeNicknameSubmitListener(ChangeNicknameActivity host) {
        this.host=host;
    }

    @Override
    public void onMoreClick() {
        // The empty check and the value sent to requestData both use the trimmed text.
        if (TextUtils.isEmpty(host.binding.editText.getText().toString().trim())) {
            ToastUtils.showShort("请输入昵称");
        } else {
            host.requestData(host.binding.editText.getText().toString().trim());
        }
    }

}
