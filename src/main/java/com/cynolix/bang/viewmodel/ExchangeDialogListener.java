/*
 * Reacts to a CustomAlertView choice. Position 2 asks the owning TaskItemViewModel2 to run
 * requestReleaseTop. Position 1 and any other position do nothing.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.CustomAlertView;

class ExchangeDialogListener implements CustomAlertView.OnItemClickListener {
    final TaskItemViewModel2 owner;

    ExchangeDialogListener(TaskItemViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object obj, int position) {
        switch (position) {
            case 1:

                break;
            case 2:
                owner.requestReleaseTop();
                break;
        }
    }
}
