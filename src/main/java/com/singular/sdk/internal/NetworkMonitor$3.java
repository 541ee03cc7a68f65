/*
 * Runnable that calls d() on the captured ApiManager; NetworkMonitor.a submits it.
 */
package com.singular.sdk.internal;

class NetworkMonitor$3 implements Runnable {
    public final ApiManager a;

    public NetworkMonitor$3(ApiManager apiManager) {
        this.a = apiManager;
    }

    @Override
    public final void run() {
        this.a.d();
    }
}
