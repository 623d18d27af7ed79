package com.cynolix.bang.viewmodel;

class PageSelectedListener implements VipTypeItemViewModel.SelectListener {
    final PayViewModel owner;

    PageSelectedListener(PayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position) {
        owner.updateDarenItems(position, false);
    }
}
