/*
 * Tracks the physical network the VPN service requested and reports it as the VPN's underlying
 * network. It also feeds availability changes to the service's kill-switch monitor. Availability
 * is reported through a background coroutine. On loss, a traffic sample is recorded before the
 * monitor is told the internet is gone.
 */
package com.prilelor.uvnative.services.vpn.service

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DefaultNetworkCallback(private val v2RayVpnService: V2RayVpnService) : ConnectivityManager.NetworkCallback() {
    @OptIn(DelicateCoroutinesApi::class)
    override fun onAvailable(network: Network) {
        val monitor = v2RayVpnService.killSwitchMonitor
        GlobalScope.launch {
            monitor.onInternetAvailable()
        }
        v2RayVpnService.setUnderlyingNetworks(arrayOf(network))
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        v2RayVpnService.setUnderlyingNetworks(arrayOf(network))
    }

    override fun onLost(network: Network) {
        val monitor = v2RayVpnService.killSwitchMonitor
        Log.w("KillSwitchMonitor", "Internet block detected")
        val now = System.currentTimeMillis()
        val td = monitor.queryTrafficDelta()
        monitor.recordTraffic(now, td.uplink, td.downlink)
        monitor.onInternetUnavailable()
        // Null lets the system fall back to its default network as the underlying network.
        v2RayVpnService.setUnderlyingNetworks(null)
    }
}
