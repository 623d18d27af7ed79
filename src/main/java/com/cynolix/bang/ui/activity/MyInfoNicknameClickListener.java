/*
 * Opens ChangeNicknameActivity from the profile screen. It passes the nickname currently shown as
 * the "nickname" extra and expects a result under request code 234.
 */
package com.cynolix.bang.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cynolix.bang.databinding.MyInfoActivityBinding;

class MyInfoNicknameClickListener implements View.OnClickListener {
    final MyInfoActivity activity;

    MyInfoNicknameClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeNicknameActivity.class);
        intent.putExtra("nickname", ((MyInfoActivityBinding) activity.binding).nicknameText.getText().toString());
        activity.startActivityForResult(intent, 234);
    }
}
