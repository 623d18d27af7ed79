package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NoopAction2 implements BindingAction {
  final TaskStepViewModel owner;

  NoopAction2(TaskStepViewModel localTaskStepViewModel) {
    this.owner = localTaskStepViewModel;
  }

  @Override
  public void call() {
  }
}
