/*
 * OneSignalTracker that drops first-connection values and sends nothing.
 */
package com.prilelor.analytics.onesignal

import javax.inject.Inject

class NoOpOneSignalTracker @Inject constructor() : OneSignalTracker {

    override fun trackFirstConnection(
        serverCountry: String,
        isPremiumServer: Boolean,
    ) = Unit
}
