/*
 * Handles long presses in the image viewer of the task step screen. Only the picture at position 0
 * opens the view model's menu; long presses on any other position are ignored.
 */
package com.cynolix.bang.viewmodel;

import android.net.Uri;
import android.widget.ImageView;

import com.github.ielse.imagewatcher.ImageWatcher;

class ImageWatcherListener implements ImageWatcher.OnPictureLongPressListener {
    final TaskStepViewModel viewModel;

    ImageWatcherListener(TaskStepViewModel taskStepViewModel) {
        this.viewModel = taskStepViewModel;
    }

    @Override
    public void onPictureLongPress(ImageView imageView, Uri uri, int i) {
        if (i == 0) {
            this.viewModel.showMenu();
        }
    }
}
