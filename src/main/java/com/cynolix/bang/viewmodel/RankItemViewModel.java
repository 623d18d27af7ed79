/*
 * Row view model for the rank list. It precomputes the display rank and the task-count text from
 * one DataBean when it is built.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.RankListEntity;

public class RankItemViewModel extends BaseViewModel {
    public RankListEntity.DataBean taskData;
    public BindingCommand onReceiveClick = new BindingCommand<>(new NoopItemAction(this));
    public String position;
    public String taskText;
    private int index;

    public RankItemViewModel(Context context, RankListEntity.DataBean taskData, int index) {
        super(context);
        this.taskData = taskData;
        this.index = index;

        // The texts are built once in the constructor, so later changes to taskData or index do
        // not update them.
        initTexts();
    }

    private void initTexts() {
        // Rank is one-based: index 0 shows "1", index 4 shows "5".
        this.position = String.valueOf(index + 1);
        this.taskText = "领取任务" + taskData.getGain_task_amount() + "个";
    }
}
