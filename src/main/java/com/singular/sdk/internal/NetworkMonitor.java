/*
 * Runs ApiManager.d on a background thread when connectivity with internet capability appears.
 * NetworkMonitor.d registers one default-network callback; its onAvailable calls a. The check in a
 * combines b, which finds the ConnectivityManager, and c, which tests the active network's
 * capabilities. If the check passes, NetworkMonitor$3 is queued on a single-thread executor. The
 * static field b holds the current callback, so a later call to d can unregister it before
 * registering a new one.
 */
package com.singular.sdk.internal;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkMonitor {
    /**
     * Single worker thread, so queued d() calls run one at a time in submission order, never in
     * parallel.
     */
    public static final ExecutorService a;
    /**
     * The callback currently registered, or null when d has not run, found no ConnectivityManager,
     * or failed to register.
     */
    public static ConnectivityManager.NetworkCallback b;

    static {
        new SingularLog("NetworkMonitor");
        a = Executors.newSingleThreadExecutor();
    }

    /**
     * Queues apiManager.d() only when apiManager is non-null, a ConnectivityManager exists and the
     * active network reports internet capability. Otherwise nothing happens.
     */
    public static void a(Context context, ApiManager apiManager) {
        boolean networkAvailable;
        // A null Context or a missing service counts as no network.
        ConnectivityManager connectivityManager = b(context);
        if (connectivityManager == null) {
            networkAvailable = false;
        } else {
            networkAvailable = c(connectivityManager);
        }
        if (networkAvailable && apiManager != null) {
            NetworkMonitor.a.execute(new NetworkMonitor$3(apiManager));
        }
    }

    /**
     * Returns null for a null context, or when the connectivity service is absent or of another
     * type. Going through getApplicationContext means the service lookup does not depend on an
     * Activity context.
     */
    public static ConnectivityManager b(Context context) {
        if (context == null) {
            return null;
        }
        Object systemService = context.getApplicationContext().getSystemService("connectivity");
        if (systemService instanceof ConnectivityManager) {
            return (ConnectivityManager) systemService;
        }
        return null;
    }

    /**
     * Returns true only when there is an active network, it reports capabilities, and they include
     * internet. A missing network, missing capabilities or any Throwable gives false.
     */
    public static boolean c(ConnectivityManager cm) {
        boolean available = false;
        try {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
            boolean result = available;
            if (networkCapabilities != null) {
                // NET_CAPABILITY_INTERNET
                result = networkCapabilities.hasCapability(12);
                available = result;
            }
            return result;
        } catch (Throwable e) {
            Utils.c(e);
            // Nothing after hasCapability can throw, so available is still false here and the
            // catch always returns false.
            return available;
        }
    }

    /**
     * Re-registers the callback: any earlier callback is unregistered first, so repeated calls
     * leave at most one registered.
     */
    public static void d(final Application application, final ApiManager apiManager) {
        ConnectivityManager connectivityManager = b(application);
        if (connectivityManager == null) {
            return;
        }
        if (NetworkMonitor.b != null) {
            try {
                connectivityManager.unregisterNetworkCallback(NetworkMonitor.b);
            } catch (Throwable e) {
                Utils.c(e);
            }
            // Cleared even when unregistering threw, so a stale callback is never unregistered
            // twice.
            NetworkMonitor.b = null;
        }
        try {
            // The application context is captured, not the Application passed in, so the callback
            // does not hold anything shorter-lived.
            NetworkMonitor.b = new NetworkMonitor$1(application.getApplicationContext(), apiManager);
            connectivityManager.registerDefaultNetworkCallback(NetworkMonitor.b);
        } catch (Throwable e2) {
            Utils.c(e2);
            // A failed registration leaves b null, so the next d call skips the unregister step.
            NetworkMonitor.b = null;
        }
    }

    /**
     * Broadcast receiver that runs the availability check with a null ApiManager. Because a queues
     * work only for a non-null ApiManager, this check never queues anything.
     */
    public static class NetworkChange extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            intent.getAction();
            NetworkMonitor.a(context, null);
        }
    }
}
