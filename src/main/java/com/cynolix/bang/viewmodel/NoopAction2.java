/*
 * A BindingAction holding a TaskStepViewModel whose call does nothing when invoked.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NoopAction2 implements BindingAction {
  final TaskStepViewModel owner;

  NoopAction2(TaskStepViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
  }
}
