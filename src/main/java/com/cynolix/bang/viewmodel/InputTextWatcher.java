/*
 * Mirrors each text change from a bound input into both the observable describe field and the step
 * content's describe value of a TaskStepEditorViewModel.
 */
package com.cynolix.bang.viewmodel;

import android.databinding.adapters.TextViewBindingAdapter;

class InputTextWatcher implements TextViewBindingAdapter.OnTextChanged {
    final TaskStepEditorViewModel viewModel;

    InputTextWatcher(TaskStepEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        viewModel.describe.set("" + s);
        viewModel.stepContent.setDescribe("" + s);
    }
}
