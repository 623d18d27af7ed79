/*
 * Keeps TaskReleaseViewModel.amountValid in step with the amount field and then asks the model to
 * recompute its total. Any non-empty text counts as valid here, even a lone ".".
 */
package com.cynolix.bang.viewmodel;

import android.databinding.adapters.TextViewBindingAdapter;

class PutAmountTextWatcher implements TextViewBindingAdapter.OnTextChanged {
    final TaskReleaseViewModel model;

    PutAmountTextWatcher(TaskReleaseViewModel model) {
        this.model = model;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) {
            model.amountValid = false;
        } else {
            model.amountValid = true;
        }
        // The total is recomputed on every edit, including when the field becomes empty.
        model.updateTotal();
    }
}
