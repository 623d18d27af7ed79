/*
 * Holds one task category for a list item. Its releaseCommand opens the release flow for that
 * category through ReleaseTaskAction.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.TaskTypeEntity;

public class TaskTypeViewModel extends BaseViewModel {

    public TaskTypeEntity.DataBean taskType ;
    /**
     * Built at field initialisation with this instance; taskType is only read when the command
     * fires, after the constructor has set it.
     */
    public BindingCommand releaseCommand = new BindingCommand(new ReleaseTaskAction(this));

    public TaskTypeViewModel(Context context, TaskTypeEntity.DataBean data) {
        super(context);
        this.taskType = data;
        initialize();
    }

    private void initialize() {

    }
}
