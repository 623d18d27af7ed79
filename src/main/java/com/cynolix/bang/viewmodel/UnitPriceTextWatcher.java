package com.cynolix.bang.viewmodel;

import android.databinding.adapters.TextViewBindingAdapter;

/**
 * This watcher drives priceValid. Any non-empty text but a lone decimal point
 * counts as valid.
 */
class UnitPriceTextWatcher implements TextViewBindingAdapter.OnTextChanged {
    final TaskReleaseViewModel model;

    UnitPriceTextWatcher(TaskReleaseViewModel model) {
        this.model = model;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0 || ".".contentEquals(s)) {
            model.priceValid = false;
        } else {
            model.priceValid = true;
        }
        // The total is recomputed on every keystroke, including when the field is cleared.
        model.updateTotal();
    }
}
