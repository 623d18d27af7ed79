/*
 * Empties the nickname edit text on click, which, like any edit, fires the field's text watchers.
 */
package com.cynolix.bang.ui.activity;

import android.view.View;

class NicknameClearClickListener implements View.OnClickListener {

    final ChangeNicknameActivity host;

    NicknameClearClickListener(ChangeNicknameActivity host) {
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        host.binding.editText.setText("");
    }

}
