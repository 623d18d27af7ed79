package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NoopItemAction implements BindingAction {
  final RankItemViewModel owner;

  NoopItemAction(RankItemViewModel paramRankItemViewModel) {
    this.owner = paramRankItemViewModel;
  }

  @Override
  public void call() {

  }

}
