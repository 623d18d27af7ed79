/*
 * Handles item clicks on MainViewModel's first-enter dialog. Position 1 exits the app through
 * AppManager, and position 2 sets the first-enter flag that MainViewModel checks before showing
 * the dialog. Any other position does nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.base.AppManager;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.widget.alert.CustomAlertView;

class ExitDialogClickListener implements CustomAlertView.OnItemClickListener {

    final MainViewModel viewModel;

    ExitDialogClickListener(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemClick(Object o, int position) {
        switch (position) {
            case 1:
                AppManager.getAppManager().AppExit();
                break;
            case 2:
                UserManager.setFirstEnter(true);
                break;
            default:
                break;
        }
    }

}
