package com.cynolix.bang.viewmodel;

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
                owner.binding.secondSelectImage.setImageResource(2131492915);
                owner.confirmed = false;
            } else {
                owner.binding.secondSelectImage.setImageResource(2131492916);
                owner.confirmed = true;
            }

            if (owner.polling) {
                owner.binding.firstSelectImage.setImageResource(2131492915);
                owner.polling = false;
            }
        }

    }
}
