/*
 * Abstracts the VPN connection so callers can check its state and reconnect.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

interface VpnReconnector {
   fun isConnected(): Boolean

   fun reconnect()
}
