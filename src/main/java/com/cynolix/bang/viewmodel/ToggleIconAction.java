/*
 * Flips AddPricePayViewModel's checking flag and swaps the ivCheck radio image to match, with
 * ic_radio_on when checked. It does nothing until priceEntity and its data are loaded, so the flag
 * cannot change before then.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ToggleIconAction implements BindingAction {

    final AddPricePayViewModel owner;

    ToggleIconAction(AddPricePayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (this.owner.priceEntity == null || this.owner.priceEntity.getData() == null) {
            return;
        }

        if (this.owner.checking) {
            this.owner.binding.ivCheck.setImageResource(R.mipmap.ic_radio);
            this.owner.checking = false;
        } else {
            this.owner.binding.ivCheck.setImageResource(R.mipmap.ic_radio_on);
            this.owner.checking = true;
        }
    }
}
