/*
 * Holds one process-wide device type, defaulting to mobile; @Volatile makes writes visible to all
 * threads.
 */
package com.prilelor.analytics

import io.soltarel.analytics.events.DeviceType

object AnalyticsContext {
    @Volatile
    var deviceType: DeviceType = DeviceType.MOBILE
}
