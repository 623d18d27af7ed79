/*
 * Advances the owning HomeViewModel's page counter by one before calling loadHomeList, so the
 * reload sees the new page.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class IncrementPageAction implements BindingAction {
  final HomeViewModel owner;

  IncrementPageAction(HomeViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
    HomeViewModel owner = this.owner;
    owner.page += 1;
    this.owner.loadHomeList();
  }
}
