/*
 * Shows a single-column options picker of the shenhe cycle names taken from TaskReleaseViewModel's
 * attributeData. It does nothing while that data is missing or the list is empty. The names are
 * collected in list order and given both to the picker and to ShenheCycleSelectListener, so the
 * picked index maps back to the same entry.
 */
package com.cynolix.bang.viewmodel;

import android.app.Activity;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

class ShowShenheCycleAction implements BindingAction {
    final TaskReleaseViewModel viewModel;

    ShowShenheCycleAction(TaskReleaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        if (this.viewModel.attributeData != null && this.viewModel.attributeData.getData() != null && this.viewModel.attributeData.getData().getConfig().getShenhe_cycle_list() != null && this.viewModel.attributeData.getData().getConfig().getShenhe_cycle_list().size() >= 1) {
            final List<String> cycles = new ArrayList<>();
            for (int i = 0; i < this.viewModel.attributeData.getData().getConfig().getShenhe_cycle_list().size(); i++) {
                cycles.add(this.viewModel.attributeData.getData().getConfig().getShenhe_cycle_list().get(i).getName());
            }
            com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this.viewModel.context, new ShenheCycleSelectListener(this, cycles));
            builder.setTitleText("请选择审核周期");
            // The context is cast to Activity to get the decor view from BarUtils, so the view
            // model must have been created with an activity.
            builder.setDecorView(BarUtils.getDecorView((Activity) this.viewModel.context, false));
            builder.setContentTextSize(20);
            com.bigkoo.pickerview.view.OptionsPickerView p = builder.build();
            p.setPicker(cycles, null, null);
            p.show();
        }
    }
}
