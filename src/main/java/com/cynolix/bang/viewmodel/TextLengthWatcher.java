/*
 * Mirrors the description length into the view model's descriptionCount as a string on every text
 * change. For example, typing "hello" sets it to "5".
 */
package com.cynolix.bang.viewmodel;

import android.databinding.adapters.TextViewBindingAdapter;

class TextLengthWatcher implements TextViewBindingAdapter.OnTextChanged {
    final TaskReleaseViewModel2 viewModel;

    TextLengthWatcher(TaskReleaseViewModel2 taskReleaseViewModel2) {
        this.viewModel = taskReleaseViewModel2;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // length() counts UTF-16 chars, so a character outside the basic plane counts as 2.
        this.viewModel.descriptionCount.set(charSequence.length()+"");
    }
}
