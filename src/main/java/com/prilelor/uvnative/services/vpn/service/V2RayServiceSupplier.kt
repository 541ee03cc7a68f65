package com.prilelor.uvnative.services.vpn.service

import android.content.Context
import android.net.ConnectivityManager

/**
 * Zero-argument callback for [V2RayVpnService]; [kind] selects which value it produces
 * or which action it runs.
 */
class V2RayServiceSupplier(private val service: V2RayVpnService, private val kind: Int) : () -> Any? {
    /**
     * Kind 0 returns the connectivity manager, 1 the default network callback and 2 the running
     * flag. Any other value starts tun2socks.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> service.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        1 -> service.defaultNetworkCallback.value
        2 -> service.vpnRunning
        else -> {
            service.startTun2Socks()
            // Action kinds return Unit rather than null.
            Unit
        }
    }
}
