/*
 * View model for the task-select screen whose only behaviour is bindCommand, which wraps
 * TaskTypeSelectAction: that action opens LoginActivity when no uid is stored and
 * TaskTypeSelectActivity otherwise.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.TaskSelectBinding;

public class TaskSelectViewModel extends BaseViewModel {

    private TaskSelectBinding binding;
    public BindingCommand bindCommand =
            new BindingCommand<>(new TaskTypeSelectAction(this));

    public TaskSelectViewModel(Context context, TaskSelectBinding binding) {
        super(context);
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
