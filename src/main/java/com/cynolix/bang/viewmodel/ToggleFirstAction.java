/*
 * Toggles the first of two mutually exclusive choices on AddPricePayViewModel, but only once
 * priceEntity and its data are loaded. It flips polling and the first radio image, then turns
 * confirmed and the second radio off, so confirmed is false after each call that passes the check.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.R;
import com.cynolix.bang.binding.command.BindingAction;

class ToggleFirstAction implements BindingAction {

    final AddPricePayViewModel owner;

    ToggleFirstAction(AddPricePayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (owner.priceEntity != null && owner.priceEntity.getData() != null) {
            if (owner.polling) {
                owner.binding.firstSelectImage.setImageResource(R.mipmap.ic_radio);
                owner.polling = false;
            } else {
                owner.binding.firstSelectImage.setImageResource(R.mipmap.ic_radio_on);
                owner.polling = true;
            }
            if (owner.confirmed) {
                owner.binding.secondSelectImage.setImageResource(R.mipmap.ic_radio);
                owner.confirmed = false;
            }
        }
    }
}
