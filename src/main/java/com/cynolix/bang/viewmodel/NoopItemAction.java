/*
 * A BindingAction holding a RankItemViewModel; call performs no work, so triggering it has no
 * effect.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NoopItemAction implements BindingAction {
  final RankItemViewModel owner;

  NoopItemAction(RankItemViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call() {

  }

}
