/*
 * A bound action that shows a wheel picker asking whether a task may be claimed repeatedly, with
 * the options 是 and 否. PickerSelectListener receives the choice together with the same list.
 * Nothing is shown until the owner's attributeData and its data are non-null.
 */
package com.cynolix.bang.viewmodel;

import android.app.Activity;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

class RepeatClaimPicker implements BindingAction {
    final TaskReleaseViewModel owner;

    RepeatClaimPicker(TaskReleaseViewModel taskReleaseViewModel) {
        this.owner = taskReleaseViewModel;
    }

    @Override
    public void call() {

        if (owner.attributeData == null || owner.attributeData.getData() == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add("是");
        list.add("否");
        com.bigkoo.pickerview.builder.OptionsPickerBuilder build = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(owner.context, new PickerSelectListener(this, list));
        build.setTitleText("请选择是否重复领取");
        // owner.context is cast to Activity, so this action must only run with an Activity
        // context.
        build.setDecorView(BarUtils.getDecorView((Activity) owner.context, false));
        build.setContentTextSize(20);
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = build.build();
        // Only the first wheel is filled, which gives a single-column picker where index 0 is 是
        // and index 1 is 否.
        pvOptions.setPicker(list, null, null);
        pvOptions.show();
    }
}
