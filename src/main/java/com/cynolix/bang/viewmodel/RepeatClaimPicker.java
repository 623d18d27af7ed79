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
        com.bigkoo.pickerview.b.a_2 build = new com.bigkoo.pickerview.b.a_2(owner.context, new PickerSelectListener(this, list));
        build.a("请选择是否重复领取");
        build.a(BarUtils.getDecorView((Activity) owner.context, false));
        build.a(20);
        com.bigkoo.pickerview.f.h_2 pvOptions = build.a();
        pvOptions.a(list, null, null);
        pvOptions.j();
    }
}
