/*
 * Sends analytics events to the Singular SDK as the SINGULAR destination. trackEvent passes each
 * event to routeEvent, and send turns each wire event into a Singular call; the other
 * AnalyticsHelper calls do nothing. send keeps a flag in the singular_prefs MMKV store so that
 * first_connection_success reaches Singular only once while that flag stays stored.
 */
package com.prilelor.analytics.singular

import javax.inject.Inject
import android.util.Log
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName
import com.prilelor.analytics.DestinationSender
import com.prilelor.analytics.routeEvent
import com.singular.sdk.Singular
import com.tencent.mmkv.MMKV
import io.soltarel.analytics.events.SyraniaDestination
import io.soltarel.analytics.events.SyraniaEvent
import io.soltarel.analytics.events.SyraniaWireEvent
import org.json.JSONException
import org.json.JSONObject

class SingularAnalyticsHelper @Inject constructor(
    impl: SingularSdkWrapperImpl,
    preferences: MmkvSingularPreferences,
) : AnalyticsHelper, DestinationSender {
    override val destination: SyraniaDestination = SyraniaDestination.SINGULAR

    override fun trackScreen(screen: AppScreenName) { /* no-op */
    }

    override fun trackEvent(event: SyraniaEvent) {
        routeEvent(event)
    }

    override fun identify(id: String, userProperties: String?, isReset: Boolean, setOnce: Boolean) {
        /* no-op */
    }

    override fun setConsent(enabled: Boolean) { /* no-op */
    }

    override fun flush() { /* no-op */
    }

    override fun send(event: SyraniaWireEvent) {
        val noopId = "first_connection_success"
        // Once the flag written at the end of send is set, later first_connection_success events
        // return here without reaching Singular.
        if (event.name == noopId && MMKV.mmkvWithID("singular_prefs").decodeBool("has_sent_first_connection", false)) return

        val eventData = event.params.mapValues { it.value.anyValue }

        // Only a Double revenue together with a String currency selects the revenue path; a
        // revenue value of another type, such as an Int, fails the cast and is sent as a plain
        // event.
        val revenue = eventData["revenue"] as? Double
        val currency = eventData["currency"] as? String

        if (revenue != null && currency != null) {
            // Revenue event: the remaining params are sent along as attributes
            val attributes = eventData - "revenue" - "currency"
            try {
                val json = JSONObject(attributes)
                json.put("pcc", currency)
                json.put("r", revenue)
                json.put("is_revenue_event", true)
                Singular.eventJSON(event.name, json)
            } catch (e: JSONException) {
                Log.e("Singular", "e50", e)
                // If the attributes can't be built into JSON, the revenue and currency are still
                // reported, only without attributes.
                Singular.customRevenue(event.name, currency, revenue)
            }
        } else {
            Singular.eventJSON(event.name, JSONObject(eventData))
        }
        if (event.name == noopId) {
            MMKV.mmkvWithID("singular_prefs").encode("has_sent_first_connection", true)
        }
    }

}
