/*
 * Reacts to a string event: only "intent_vip" resets HomeViewModel's page to 1 and reloads the
 * home index, and every other value is ignored.
 */
package com.cynolix.bang.viewmodel;

import io.reactivex.functions.Consumer;

class VipIntentConsumer implements Consumer<String> {
  final HomeViewModel owner;

  VipIntentConsumer(HomeViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void accept(String value) throws Exception {
    if (value.equals("intent_vip")) {
      this.owner.page = 1;
      this.owner.loadHomeIndex();
    }
  }
}
