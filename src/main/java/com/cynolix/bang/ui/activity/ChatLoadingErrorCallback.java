/*
 * Shows the chat screen's error view whenever the property it observes changes; the new value and
 * property id are ignored.
 */
package com.cynolix.bang.ui.activity;

import android.databinding.Observable;

class ChatLoadingErrorCallback extends Observable.OnPropertyChangedCallback {

    final ChatActivity host;

    ChatLoadingErrorCallback(ChatActivity host) {
        this.host=host;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        host.vLoading.showError();
    }

}
