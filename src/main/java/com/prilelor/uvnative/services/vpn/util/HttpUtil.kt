/*
 * Resolves a hostname to all its addresses as strings, putting IPv6 or IPv4 first as asked; the
 * sort is stable, so each family keeps the resolver's order.
 */
package com.prilelor.uvnative.services.vpn.util

import android.util.Log
import java.net.Inet6Address
import java.net.InetAddress

object HttpUtil {

    fun resolveHostToIP(host: String, prioritizeIPv6: Boolean): ArrayList<String>? {
        try {
            // Null covers literal IP input, an empty answer and any lookup exception alike.
            if (Utils.isIpAddress(host)) return null

            val addresses = InetAddress.getAllByName(host)
            if (addresses.isEmpty()) return null

            val sortedAddresses = if (prioritizeIPv6) {

                addresses.sortedByDescending { it is Inet6Address }
            } else {

                addresses.sortedBy { it is Inet6Address }
            }

            val ipList = sortedAddresses.mapNotNull { it.hostAddress }
            Log.i("TunnelLog", "Resolved IPs for $host: ${ipList.joinToString()}")

            return ArrayList(ipList)
        } catch (e: Exception) {
            Log.e("TunnelLog", "Failed to resolve host to IP", e)
            return null
        }
    }
}
