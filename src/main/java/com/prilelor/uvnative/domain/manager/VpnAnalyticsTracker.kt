/*
 * Declares one tracking method per VPN event, each taking the event's plain fields rather than an
 * event model.
 */
package com.prilelor.uvnative.domain.manager

import io.soltarel.analytics.events.DeviceType

/**
 * Interface for tracking VPN-specific analytics events.
 * Wraps [com.prilelor.analytics.AnalyticsHelper] with typed VPN event methods.
 */
interface VpnAnalyticsTracker {
    fun trackVpnStart(location: String, externalIp: String?, userType: String?, deviceType: DeviceType, serverId: Double)
    fun trackVpnEnd(location: String, externalIp: String?, serverId: Double)
    /**
     * This is kept separate from trackVpnEnd so that a user-initiated disconnect is reported as
     * its own event.
     */
    fun trackManualEnd(location: String, externalIp: String?, serverId: Double)
    fun trackPing(ping: Int, serverName: String)
    fun trackVerificationSuccess(attempt: Int, location: String)
    fun trackVerificationFailure(error: String, location: String)
    fun trackFirstSuccessConnection()
}
