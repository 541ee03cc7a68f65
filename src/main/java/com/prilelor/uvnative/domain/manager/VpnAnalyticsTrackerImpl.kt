/*
 * Turns each typed tracker call into one event model and hands it to the injected AnalyticsHelper,
 * which in this app is the composite built in AnalyticsBindingModule. No method here checks or
 * caches anything.
 */
package com.prilelor.uvnative.domain.manager

import com.prilelor.analytics.AnalyticsHelper
import io.soltarel.analytics.events.DeviceType
import io.soltarel.analytics.events.FirstSuccessConnection
import io.soltarel.analytics.events.VpnEnd
import io.soltarel.analytics.events.VpnManuallyEnd
import io.soltarel.analytics.events.VpnPing
import io.soltarel.analytics.events.VpnStart
import io.soltarel.analytics.events.VpnVerificationFailure
import io.soltarel.analytics.events.VpnVerificationSuccess
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Concrete implementation of [VpnAnalyticsTracker] backed by
 * [com.prilelor.analytics.AnalyticsHelper]. Each method maps to an analytics event model.
 */
@Singleton
class VpnAnalyticsTrackerImpl @Inject constructor(
    private val analyticsHelper: AnalyticsHelper
) : VpnAnalyticsTracker {

    /**
     * A null externalIp or userType becomes an empty string before VpnStart is built.
     */
    override fun trackVpnStart(location: String, externalIp: String?, userType: String?, deviceType: DeviceType, serverId: Double) {
        analyticsHelper.trackEvent(VpnStart(location, externalIp.orEmpty(), userType.orEmpty(), deviceType, serverId))
    }

    override fun trackVpnEnd(location: String, externalIp: String?, serverId: Double) {
        analyticsHelper.trackEvent(VpnEnd(location, externalIp.orEmpty(), serverId))
    }

    override fun trackPing(ping: Int, serverName: String) {
        analyticsHelper.trackEvent(VpnPing(ping, serverName))
    }

    override fun trackVerificationSuccess(attempt: Int, location: String) {
        analyticsHelper.trackEvent(VpnVerificationSuccess(attempt, location))
    }

    override fun trackVerificationFailure(error: String, location: String) {
        analyticsHelper.trackEvent(VpnVerificationFailure(error, location))
    }

    /**
     * FirstSuccessConnection is passed as-is with no arguments, and nothing here limits it to a
     * single send, so callers decide when it counts as the first.
     */
    override fun trackFirstSuccessConnection() {
        analyticsHelper.trackEvent(FirstSuccessConnection)
    }

    /**
     * Unlike trackVpnEnd, externalIp goes through unchanged and may be null, serverId is the first
     * argument, and the literal "manual" fills the third slot.
     */
    override fun trackManualEnd(location: String, externalIp: String?, serverId: Double) {
        analyticsHelper.trackEvent(VpnManuallyEnd(serverId, location, "manual", externalIp))
    }
}
