package com.cynolix.bang.viewmodel;

class PageIndexListener implements VipTypeItemViewModel.SelectListener {
    final PayViewModel owner;

    PageIndexListener(PayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position) {
        owner.updateShangrenItems(position, false);
    }
}
