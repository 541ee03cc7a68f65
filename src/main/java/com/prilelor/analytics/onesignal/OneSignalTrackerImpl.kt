package com.prilelor.analytics.onesignal

import javax.inject.Inject
import com.onesignal.OneSignal
import com.tencent.mmkv.MMKV

/**
 * Default [OneSignalTracker]: sends `server_country` and `is_premium_server` once, persisting
 * the "has sent" flag in the `onesignal_prefs` MMKV instance.
 */
class OneSignalTrackerImpl @Inject constructor() : OneSignalTracker {

    override fun trackFirstConnection(
        serverCountry: String,
        isPremiumServer: Boolean,
    ) {
        // Once the flag is set, later calls return without sending, even with different values.
        if (MMKV.mmkvWithID("onesignal_prefs").decodeBool("has_sent_first_connection", false)) {
            return
        }
        val values =
            mapOf(
                "server_country" to serverCountry,
                "is_premium_server" to isPremiumServer.toString(),
            )
        OneSignal.User.addTags(values)
        // Set only after the send returns, so a throwing send leaves the flag false and the next
        // call retries.
        MMKV.mmkvWithID("onesignal_prefs").encode("has_sent_first_connection", true)
    }
}
