package com.prilelor.analytics.onesignal

/**
 * Implementations decide whether repeated calls send anything; the no-op never does.
 */
interface OneSignalTracker {
    /**
     * Sends the `server_country` and `is_premium_server` values of the first connection.
     * [OneSignalTrackerImpl] sends them at most once.
     */
    fun trackFirstConnection(
        serverCountry: String,
        isPremiumServer: Boolean,
    )
}
