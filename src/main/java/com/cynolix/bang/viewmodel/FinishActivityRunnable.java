package com.cynolix.bang.viewmodel;

/**
 * Runnable that finishes the activity held by the SubmitResultObserver's view model.
 */
class FinishActivityRunnable implements Runnable {
    final SubmitResultObserver owner;

    FinishActivityRunnable(SubmitResultObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.finish();
    }
}
