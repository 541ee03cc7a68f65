/*
 * Default-network callback: each time a network becomes available it calls NetworkMonitor.a with
 * the captured Context and ApiManager. That call queues ApiManager.d only if the network has
 * internet capability.
 */
package com.singular.sdk.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

class NetworkMonitor$1 extends ConnectivityManager.NetworkCallback {
    public final Context a;
    public final ApiManager b;

    public NetworkMonitor$1(Context context, ApiManager apiManager) {
        super();
        this.a = context;
        this.b = apiManager;
    }

    @Override
    public final void onAvailable(Network network) {
        NetworkMonitor.a(this.a, this.b);
    }
}
