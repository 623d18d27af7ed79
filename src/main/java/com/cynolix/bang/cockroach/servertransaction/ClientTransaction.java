/*
 * Provides getActivityToken, which returns null on every call, so no IBinder token ever comes
 * back.
 */
package com.cynolix.bang.cockroach.servertransaction;

import android.os.IBinder;

public class ClientTransaction {


    public IBinder getActivityToken() {
        return null;
    }
}
