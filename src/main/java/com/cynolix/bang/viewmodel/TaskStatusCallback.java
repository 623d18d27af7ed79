/*
 * StepListener tied to one step position of TaskViewModel. Before calling the owner, each action
 * sets the owner's stepIndex to this position. Upload goes on to requestPermissions only when
 * obtain_status is 31 or 2. Delete always runs.
 */
package com.cynolix.bang.viewmodel;

class TaskStatusCallback implements TaskStepViewModel.StepListener {
    final TaskViewModel viewModel;
    final int position;

    TaskStatusCallback(TaskViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onUploadImage() {
        if (viewModel.taskDetail.getData().getObtain_status() == 31 || viewModel.taskDetail.getData().getObtain_status() == 2) {
            viewModel.stepIndex = position;
            viewModel.requestPermissions();
        }
    }

    @Override
    public void onDeleteImage() {
        viewModel.stepIndex = position;
        viewModel.deleteImage();
    }
}
