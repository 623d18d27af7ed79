/*
 * Shows a single-column options picker of the submit cycle names from TaskReleaseViewModel's
 * attributeData. It does nothing while that data is null or the list is empty. The names are
 * gathered in list order and passed, along with this action, to SubmitCycleSelectListener, which
 * receives the selected index when the user confirms.
 */
package com.cynolix.bang.viewmodel;

import android.app.Activity;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

class ShowSubmitCycleAction implements BindingAction {
    final TaskReleaseViewModel viewModel;

    ShowSubmitCycleAction(TaskReleaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        if (this.viewModel.attributeData != null && viewModel.attributeData.getData() != null && viewModel.attributeData.getData().getConfig().getSubmit_cycle_list() != null && viewModel.attributeData.getData().getConfig().getSubmit_cycle_list().size() >= 1) {
            final List<String> cycles = new ArrayList<>();
            for (int i = 0; i < viewModel.attributeData.getData().getConfig().getSubmit_cycle_list().size(); i++) {
                cycles.add(this.viewModel.attributeData.getData().getConfig().getSubmit_cycle_list().get(i).getName());
            }
            com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(viewModel.context, new SubmitCycleSelectListener(this, cycles));
            builder.setTitleText("请选择提交限时");
            builder.setDecorView(BarUtils.getDecorView((Activity) viewModel.context, false));
            builder.setContentTextSize(20);
            com.bigkoo.pickerview.view.OptionsPickerView p = builder.build();
            // Null second and third option lists leave the picker with only the one column of
            // names.
            p.setPicker(cycles, null, null);
            p.show();
        }
    }
}
