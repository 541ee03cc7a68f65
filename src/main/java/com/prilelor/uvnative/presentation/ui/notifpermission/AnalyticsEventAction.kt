/*
 * Turns one of four analytics events into a no-argument callback, so it can be passed wherever a
 * () -> Unit is expected. The value of kind picks the event. invoke sends that event through
 * AnalyticsHelper and then calls onDone.
 */
package com.prilelor.uvnative.presentation.ui.notifpermission

import com.prilelor.analytics.AnalyticsHelper
import io.soltarel.analytics.events.AuthMethod
import io.soltarel.analytics.events.AuthMethodSelect
import io.soltarel.analytics.events.ConnectionIssueRetry
import io.soltarel.analytics.events.SyraniaScreen
import io.soltarel.analytics.events.PushNotificationReject
import io.soltarel.analytics.events.SoftUpdateLater

// Logs the analytics event selected by [kind], then runs [onDone].
class AnalyticsEventAction(val analyticsHelper: AnalyticsHelper, val onDone: () -> Unit, val kind: Int) : Function0<Unit>{
    override fun invoke() {
        // Every branch tracks its event first and calls onDone afterwards.
        when (kind) {
            0 -> {
                analyticsHelper.trackEvent(PushNotificationReject)
                onDone()
            }
            1 -> {
                val method = AuthMethod.GOOGLE
                analyticsHelper.trackEvent(AuthMethodSelect(method))
                onDone()
            }
            2 -> {
                analyticsHelper.trackEvent(SoftUpdateLater)
                onDone()
            }
            else -> {
                // Any kind other than 0, 1 or 2, including negative values, lands here and logs a
                // connection retry for the splash screen.
                analyticsHelper.trackEvent(ConnectionIssueRetry(SyraniaScreen.SPLASH_SCREEN.screenName))
                onDone()
            }
        }
    }

}
