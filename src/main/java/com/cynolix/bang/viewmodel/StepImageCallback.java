/*
 * Per-step image callback that records its step position on a TaskReleaseDetailViewModel. It then
 * either requests permissions for an upload or clears that step's image.
 */
package com.cynolix.bang.viewmodel;

class StepImageCallback implements TaskStepViewModel.StepListener
{
    final TaskReleaseDetailViewModel owner;
    final int position;

    StepImageCallback(TaskReleaseDetailViewModel owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onUploadImage()
    {
        owner.stepIndex = position;
        owner.requestPermissions();
    }

    @Override
    public void onDeleteImage()
    {
        owner.stepIndex = position;
        // The image is cleared in the step data and the steps are refreshed before the stored
        // image is dropped.
        owner.taskDetail.getData().getStep_content().get(owner.stepIndex).setAdd_image("");
        owner.refreshSteps();
        // Boxing to Integer makes this call remove(Object), so it matches the step number rather
        // than a list index.
        owner.stepImages.remove(Integer.valueOf(owner.stepIndex));
    }
}
