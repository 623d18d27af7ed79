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
        // The empty check uses the raw text; only the value sent to requestData is trimmed.
        if (TextUtils.isEmpty(host.binding.editText.getText().toString())) {
            ToastUtils.showShort("请输入昵称");
        } else {
            host.requestData(host.binding.editText.getText().toString().trim());
        }
    }

}
