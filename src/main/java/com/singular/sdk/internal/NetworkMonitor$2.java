/*
 * ConnectivityManager.NetworkCallback subclass with no fields, overriding only onAvailable.
 */
package com.singular.sdk.internal;

import android.net.ConnectivityManager;
import android.net.Network;

class NetworkMonitor$2 extends ConnectivityManager.NetworkCallback {
    NetworkMonitor$2() {
    }

    @Override
    public final void onAvailable(Network network) {
        throw null;
    }
}
