/*
 * Adds an empty step to the task being edited, but only while fewer than eight steps exist. It
 * then asks the view model to rebuild its step views.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.entity.TaskReleaseEditorEntity;
import com.cynolix.bang.utils.ToastUtils;

class AddStepAction2 implements BindingAction {
    final TaskReleaseViewModel2 viewModel;

    AddStepAction2(TaskReleaseViewModel2 taskReleaseViewModel2) {
        this.viewModel = taskReleaseViewModel2;
    }

    @Override
    public void call() {
        // The list must not be null. Example: with 7 steps a step is added and the count becomes
        // 8; with 8 steps the toast is shown and nothing is added.
        if (this.viewModel.releaseData.getData().getStep_content().size() >= 8) {
            ToastUtils.showToastCenterOnlyOne("至多添加8个步骤");
            return;
        }
        // The new step has type 2 and empty image and description. loadSteps runs only after the
        // add, so the rebuilt views include the new step.
        TaskReleaseEditorEntity.DataBean.StepContentBean stepContentBean = new TaskReleaseEditorEntity.DataBean.StepContentBean();
        stepContentBean.setType(2);
        stepContentBean.setImage("");
        stepContentBean.setDescribe("");
        this.viewModel.releaseData.getData().getStep_content().add(stepContentBean);
        this.viewModel.loadSteps();
    }
}
