/*
 * Confirm handler for HomeViewModel's update dialog. The first click queues a download of
 * version_url, named with the version number, and recolours the clicked view; later clicks do
 * nothing.
 */
package com.cynolix.bang.viewmodel;

import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.utils.DownLoadBuilder;

class UpdateDownloadClickListener implements View.OnClickListener {
    final HomeViewModel viewModel;

    UpdateDownloadClickListener(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // downloadClickCount goes from 0 to 1 on the first click and is never reset here. The
        // clicked view is cast to TextView, so the confirm control must be one.
        if (this.viewModel.downloadClickCount == 0) {
            new DownLoadBuilder.Builder(this.viewModel.context).addUrl(this.viewModel.homeData.getData().getVersion_url()).isWiFi(true).addDownLoadName("示例应用v" + this.viewModel.homeData.getData().getVersion_no()).addDscription("开始下载").builder();
            ((TextView) view).setTextColor(this.viewModel.context.getResources().getColor(R.color.bg_color));
            this.viewModel.downloadClickCount++;
        }
    }
}
