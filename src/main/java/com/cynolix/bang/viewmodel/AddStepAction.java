/*
 * Appends a blank text step to the task-release editor's step list and then has the owner redraw
 * the steps with loadSteps. The list is capped at eight steps.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.entity.TaskReleaseEditorEntity;
import com.cynolix.bang.utils.ToastUtils;

class AddStepAction implements BindingAction {
    final TaskReleaseViewModel2 owner;

    AddStepAction(TaskReleaseViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        int stepCount = owner.releaseData.getData().getStep_content().size();
        // With eight steps already present, this shows the limit toast and adds nothing. With
        // seven, the new step becomes the eighth.
        if (stepCount >= 8) {
            ToastUtils.showToastCenterOnlyOne("至多添加8个步骤");
            return;
        }
        TaskReleaseEditorEntity.DataBean.StepContentBean stepContentBean = new TaskReleaseEditorEntity.DataBean.StepContentBean();
        stepContentBean.setType(1);
        stepContentBean.setImage("");
        stepContentBean.setDescribe("");
        owner.releaseData.getData().getStep_content().add(stepContentBean);
        owner.loadSteps();
    }
}
