/*
 * Forwards each selected position to PayVipViewModel.updateDarenItems, passing false as the second
 * argument.
 */
package com.cynolix.bang.viewmodel;

class PageSelectedListener implements VipTypeItemViewModel.SelectListener {
    final PayVipViewModel owner;

    PageSelectedListener(PayVipViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position) {
        owner.updateDarenItems(position, false);
    }
}
