/*
 * Starts HevTunnel on the TUN descriptor held by a Tun2SocksService. Failures are logged, not
 * thrown, so the caller gets no sign that the start failed.
 */
package com.prilelor.uvnative.services.vpn.service

import android.util.Log
import hev.htproxy.HevTunnel

class Tun2SocksStartAction(
    private val service: V2RayVpnService,
    private val tun2SocksService: Tun2SocksService
) {
    suspend operator fun invoke() {
        try {
            // Call the start logic by passing the necessary dependencies
            HevTunnel.startTunnel(service, tun2SocksService.vpnInterface.fd)
        } catch (e: Exception) {
            Log.e("SoltaRelLog", "Failed to start Tun2SocksService process", e)
        }
    }
}
