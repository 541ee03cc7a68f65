package com.prilelor.analytics.onesignal

/**
 * Drops first-connection values and persists nothing, so no flag is set.
 */
class NoOpOneSignalTracker : OneSignalTracker {

    override fun trackFirstConnection(
        serverCountry: String,
        isPremiumServer: Boolean,
    ) = Unit
}
