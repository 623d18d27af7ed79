/*
 * Validates the task-release form and its step list, then serializes the steps to JSON in the
 * owner's stepContent and calls submitTask. The required text fields are checked first, each
 * showing its own hint as the error. Then every step is checked in order, and the first failure
 * stops the submit.
 */
package com.cynolix.bang.viewmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.entity.TaskReleaseEditorEntity;
import com.cynolix.bang.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class TaskSubmitAction implements BindingAction {
    final TaskReleaseViewModel2 owner;

    TaskSubmitAction(TaskReleaseViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // The fields are checked in the order fourth, third, first, each only when the owner's
        // flag marks it as required.
        if (owner.nameRequired && TextUtils.isEmpty(owner.binding.etFourth.getText().toString())) {
            ToastUtils.showToastCenterOnlyOne(owner.binding.etFourth.getHint().toString());
            return;
        }
        if (owner.titleRequired && TextUtils.isEmpty(owner.binding.etThird.getText().toString())) {
            ToastUtils.showToastCenterOnlyOne(owner.binding.etThird.getHint().toString());
            return;
        }
        if (owner.linkRequired && TextUtils.isEmpty(owner.binding.etFirst.getText().toString())) {
            ToastUtils.showToastCenterOnlyOne(owner.binding.etFirst.getHint().toString());
            return;
        }
        List<TaskReleaseEditorEntity.DataBean.StepContentBean> list = owner.releaseData.getData().getStep_content();
        // A type 1 step needs a description. A type 2 step needs a description and then an image,
        // and other types pass unchecked. For example, a type 2 step with text but an empty image
        // stops with the upload prompt.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1 && TextUtils.isEmpty(list.get(i).getDescribe())) {
                ToastUtils.showToastCenterOnlyOne("请输入步骤说明");
                return;
            } else if (list.get(i).getType() == 2 && TextUtils.isEmpty(list.get(i).getDescribe())) {
                ToastUtils.showToastCenterOnlyOne("请输入截图说明");
                return;
            } else if (list.get(i).getType() == 2 && TextUtils.isEmpty(list.get(i).getImage())) {
                ToastUtils.showToastCenterOnlyOne("请上传步骤截图");
                return;
            } else if (list.get(i).getType() == 2) {
                owner.hasImage = true;
            }
        }
        if (!owner.hasImage) {
            ToastUtils.showToastCenterOnlyOne("请至少添加一个收集截图类型的步骤");
            return;
        }
        // The fresh beans carry only describe, image and type, so the JSON holds just those three
        // values of each step.
        List<TaskReleaseEditorEntity.DataBean.StepContentBean> adapterList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TaskReleaseEditorEntity.DataBean.StepContentBean stepContentBean = new TaskReleaseEditorEntity.DataBean.StepContentBean();
            stepContentBean.setDescribe(list.get(i).getDescribe());
            stepContentBean.setImage(list.get(i).getImage());
            stepContentBean.setType(list.get(i).getType());
            adapterList.add(stepContentBean);
        }
        Gson gson = new Gson();
        owner.stepContent = gson.toJson(adapterList);
        // stepContent is filled before submitTask is called, so the latest step list is in place
        // when submitTask runs.
        owner.submitTask();
    }
}
