/*
 * Forwards each selected position to PayVipViewModel.updateShangrenItems, with false as the second
 * argument.
 */
package com.cynolix.bang.viewmodel;

class PageIndexListener implements VipTypeItemViewModel.SelectListener {
    final PayVipViewModel owner;

    PageIndexListener(PayVipViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position) {
        owner.updateShangrenItems(position, false);
    }
}
