/*
 * Reacts to a choice in a CustomAlertView for RewardItemClickListener: only position 2 acts,
 * calling completeTask(0) through the owner chain.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.widget.alert.CustomAlertView;

class DialogItemClickAction implements CustomAlertView.OnItemClickListener {
    final RewardItemClickListener owner;

    DialogItemClickAction(RewardItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Any other position falls through with no effect.
        switch (position) {
            case 2:
                owner.owner.owner.completeTask(0);
                break;
        }
    }
}
