/*
 * A view model that takes its activity and data binding from the context. The context must be an
 * EffectManagerActivity, or the cast in the constructor throws. onDestroy only defers to the base
 * class.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;

import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.databinding.EffectManagerBinding;
import com.cynolix.bang.ui.activity.EffectManagerActivity;

public class EffectManagerViewModel extends BaseViewModel {

    private EffectManagerActivity activity;

    private EffectManagerBinding binding;

    public EffectManagerViewModel(Context context) {
        super(context);
        activity = (EffectManagerActivity) context;
        binding = (EffectManagerBinding) activity.getBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
