/*
 * Runs one of three home-screen click actions, chosen by kind. Each action writes to one shared
 * MutableState and logs an analytics event. What the state holds depends on kind: a Boolean that
 * kind 0 flips, true for kind 1, and FeedbackType.Survey for any other kind.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.runtime.MutableState
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.presentation.ui.settings.settings_main.FeedbackType
import io.soltarel.analytics.events.HomeServerListClick
import io.soltarel.analytics.events.PushNotificationEnable
import io.soltarel.analytics.events.UserFeedbackStart

// kind selects the action: 0 toggles the server list, 1 enables push notifications, others start a survey.
class HomeActionCallback(
    val analyticsHelper: AnalyticsHelper,
    val state: MutableState<Any>,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val current = state.value as Boolean
                state.value = !current
                analyticsHelper.trackEvent(HomeServerListClick)
            }
            1 -> {
                state.value = true
                analyticsHelper.trackEvent(PushNotificationEnable)
            }
            else -> {
                analyticsHelper.trackEvent(UserFeedbackStart)
                state.value = FeedbackType.Survey
            }
        }
    }

    /** Routes the home screen navigates to. */
    companion object {
        const val SETTINGS = "profile"
        const val PLANS = "plan_list"
        const val BANNER = "manage_subscriptions"
    }
}
