/*
 * Forwards a channel change from CashChannelViewModel to WithdrawViewModel.selectChannel, passing
 * the new position and false.
 */
package com.cynolix.bang.viewmodel;

class SelectionListener implements CashChannelViewModel.OnChannelSelectedListener {
  final WithdrawViewModel owner;

  SelectionListener(WithdrawViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void onChannelChanged(int position) {
    this.owner.selectChannel(position, false);
  }

}
