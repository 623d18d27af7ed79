/*
 * Step listener built by TaskReleaseViewModel2 with a fixed step position, held in the int field
 * owner. Each callback first copies that position into stepIndex, then picks an image, deletes the
 * step's image, or removes the step.
 */
package com.cynolix.bang.viewmodel;

class StepActionCallback implements TaskStepEditorViewModel.OnStepActionListener {
    final int owner;
    final TaskReleaseViewModel2 owner2;

    StepActionCallback(TaskReleaseViewModel2 taskReleaseViewModel2, int i) {
        this.owner2 = taskReleaseViewModel2;
        this.owner = i;
    }

    @Override
    public void onSelectImage() {
        owner2.stepIndex = owner;
        owner2.requestPermissions();
    }

    @Override
    public void onDeleteImage() {
        owner2.stepIndex = owner;
        owner2.deleteStepImage();
    }

    @Override
    public void onDeleteStep() {
        owner2.stepIndex = owner;
        // Removing a step shifts every later step down by one: removing index 1 of three steps
        // moves the old step 2 to index 1. loadSteps is then called on the shortened list.
        owner2.releaseData.getData().getStep_content().remove(owner2.stepIndex);
        owner2.loadSteps();
    }
}
