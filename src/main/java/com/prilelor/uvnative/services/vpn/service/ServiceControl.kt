/*
 * Contract through which V2RayServiceManager's receiver and core callback reach the running VPN
 * service.
 */
package com.prilelor.uvnative.services.vpn.service

interface ServiceControl {
    fun getVpnService(): V2RayVpnService
    fun stopService()
    fun reapplySplitTunneling()
}
