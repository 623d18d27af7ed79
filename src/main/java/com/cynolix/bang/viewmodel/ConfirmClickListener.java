/*
 * Handles the item picked in a CustomAlertView for SettingViewModel and calls deleteAccount only
 * when the picked position is 2; any other position does nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.CustomAlertView;

class ConfirmClickListener implements CustomAlertView.OnItemClickListener {
    final SettingViewModel owner;

    ConfirmClickListener(SettingViewModel settingViewModel) {
        this.owner = settingViewModel;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position != 1 && position == 2) {
            owner.deleteAccount();
        }
    }
}
