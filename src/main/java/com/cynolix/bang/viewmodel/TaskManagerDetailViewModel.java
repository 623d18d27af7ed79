/*
 * Holds the detail screen's activity and binding, cast from the context given at construction, and
 * adds nothing beyond BaseViewModel's lifecycle.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.databinding.ActivityTaskManagerDetailBinding;
import com.cynolix.bang.ui.activity.TaskManagerDetailActivity;

public class TaskManagerDetailViewModel extends BaseViewModel {

    private TaskManagerDetailActivity activity;
    private ActivityTaskManagerDetailBinding binding;

    public TaskManagerDetailViewModel(Context context) {
        super(context);
        // The context must be a TaskManagerDetailActivity, or the cast throws.
        activity = (TaskManagerDetailActivity) context;
        binding = (ActivityTaskManagerDetailBinding) activity.getBinding();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
