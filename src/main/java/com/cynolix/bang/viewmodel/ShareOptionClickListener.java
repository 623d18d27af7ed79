package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.OnItemClickListener;

class ShareOptionClickListener implements OnItemClickListener {
    final TaskStepViewModel viewModel;

    ShareOptionClickListener(TaskStepViewModel taskStepViewModel) {
        this.viewModel = taskStepViewModel;
    }

    @Override // com.cynolix.bang.widget.alert.OnItemClickListener
    public void onItemClick(Object obj, int i) {
        if (i == 0) {
            com.yanzhenjie.permission.c_2.a(this.viewModel.activity).a("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").a(new ImageDownloadPermissionAction(this)).b(new PermissionDeniedAction4(this)).start();
        } else if (i == 1) {
            me.shaohui.shareutil.e_2.a(this.viewModel.activity, 3, this.viewModel.stepContent.getImage(), this.viewModel.shareListener);
        } else if (i == 2) {
            com.yanzhenjie.permission.c_2.a(this.viewModel.activity).a("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").a(new SaveImagePermissionAction(this)).b(new PermissionDeniedAction5(this)).start();
        }
    }
}
