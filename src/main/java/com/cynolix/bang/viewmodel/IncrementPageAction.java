package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class IncrementPageAction implements BindingAction {
  final HomeViewModel owner;

  IncrementPageAction(HomeViewModel localHomeViewModel) {
    this.owner = localHomeViewModel;
  }

  @Override
  public void call() {
    HomeViewModel localHomeViewModel = this.owner;
    localHomeViewModel.page += 1;
    this.owner.loadHomeList();
  }
}
