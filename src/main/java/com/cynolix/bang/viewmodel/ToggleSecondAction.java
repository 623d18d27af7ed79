/*
 * Toggles the second of two mutually exclusive choices on AddPricePayViewModel, but only once
 * priceEntity and its data are loaded. It flips confirmed and the second radio image, then turns
 * polling and the first radio off, so polling is false after each call that passes the check.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ToggleSecondAction implements BindingAction {

    final AddPricePayViewModel owner;

    ToggleSecondAction(AddPricePayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (owner.priceEntity != null && owner.priceEntity.getData() != null) {

            if (owner.confirmed) {
                owner.binding.secondSelectImage.setImageResource(R.mipmap.ic_radio);
                owner.confirmed = false;
            } else {
                owner.binding.secondSelectImage.setImageResource(R.mipmap.ic_radio_on);
                owner.confirmed = true;
            }

            if (owner.polling) {
                owner.binding.firstSelectImage.setImageResource(R.mipmap.ic_radio);
                owner.polling = false;
            }
        }

    }
}
