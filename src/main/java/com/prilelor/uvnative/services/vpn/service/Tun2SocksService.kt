/*
 * Holds the TUN descriptor whose raw fd Tun2SocksStartAction passes to HevTunnel, and tears the
 * tunnel down. Teardown runs on an IO coroutine and stops HevTunnel before closing the descriptor.
 * Each step has its own try block, so a failed stop still closes the descriptor.
 */
package com.prilelor.uvnative.services.vpn.service

import android.os.ParcelFileDescriptor
import android.util.Log
import hev.htproxy.HevTunnel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * vpnInterface must stay open while the tunnel runs, because only its numeric fd is handed on. In
 * this code it is closed only by stopTun2Socks.
 */
class Tun2SocksService(
    val vpnInterface: ParcelFileDescriptor, // TUN interface used by tun2socks
    service: (Int) -> Boolean,
    context: () -> Boolean
) : Tun2SocksControl {

    fun stopTun2Socks() {
        // Returns at once, so callers cannot tell when teardown has finished.
        CoroutineScope(Dispatchers.IO).launch {
            // 1. Try to stop HevTunnel
            try {
                Log.i("SoltaRelLog", "Tun2SocksService stopping HevTunnel")
                HevTunnel.tProxyService.TProxyStopService()
            } catch (e: Exception) {
                Log.e("SoltaRelLog", "Failed to stop HevTunnel", e)
            }

            // 2. Close vpnInterface
            try {
                Log.i("SoltaRelLog", "Tun2SocksService closing vpnInterface")
                // Closing comes after stopping, so the tunnel is not left reading a descriptor
                // that has already been closed.
                vpnInterface.close()
            } catch (e: Exception) {
                Log.e("SoltaRelLog", "Failed to close vpnInterface", e)
            }
        }
    }
}
