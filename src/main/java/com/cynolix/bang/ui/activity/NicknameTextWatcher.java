/*
 * Shows the image view beside the nickname field only while the field holds text, checking after
 * each edit. Null or zero-length text sets it to GONE, so it takes no layout space. Whitespace
 * alone counts as text, because the length is not trimmed.
 */
package com.cynolix.bang.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NicknameTextWatcher implements TextWatcher {

    final ChangeNicknameActivity host;

    NicknameTextWatcher(ChangeNicknameActivity host) {
        this.host=host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null || s.length() == 0) {
            host.binding.imageView.setVisibility(View.GONE);
        } else {
            host.binding.imageView.setVisibility(View.VISIBLE);
        }
    }

}
