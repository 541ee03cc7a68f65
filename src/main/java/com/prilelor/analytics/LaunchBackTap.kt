package com.prilelor.analytics

import io.soltarel.analytics.events.SyraniaDestination
import io.soltarel.analytics.events.SyraniaEvent
import io.soltarel.analytics.events.SyraniaParamValue

/**
 * A tap on a screen's back arrow; [screenId] is the screen's name string. Written from its one
 * caller (the subscription detail top bar), in the form of the other events.
 */
data class LaunchBackTap(val screenId: String) : SyraniaEvent {
    override val params =
        buildMap<String, SyraniaParamValue> {
            put("screen_id", SyraniaParamValue.StringValue(screenId))
        }

    override val destinations = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_launch_back_tap"
            else -> null
        }
}

fun AnalyticsHelper.logLaunchBackTapEvent(screenId: String) {
    trackEvent(LaunchBackTap(screenId))
}
