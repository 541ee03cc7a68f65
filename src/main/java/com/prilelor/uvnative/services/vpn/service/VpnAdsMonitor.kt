/*
 * Drives a timed sequence for a VPN session: after one stored delay it posts a disconnection
 * warning, then after the rest of a longer stored period it logs an automatic end, bumps the
 * freemium stats and posts a disconnection notice. Both durations are read from storage once, when
 * the singleton is built. The warningShown flag gates both steps and nothing here resets it, so a
 * later call skips the warning yet still runs the end step.
 */
package com.prilelor.uvnative.services.vpn.service

import android.content.Context
import com.syrania.library.network.storage.NewStorageService
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.services.notification.NotificationManager
import com.prilelor.uvnative.services.vpn.util.Utils
import io.soltarel.analytics.events.VpnAutoEnd
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Singleton
class VpnAdsMonitor @Inject constructor(
    val notificationManager: NotificationManager,
    private val analyticsHelper: AnalyticsHelper,
    val storageService: NewStorageService,
    @ApplicationContext private val context: Context
) {

    var watchJob: Job?=null
    /**
     * The default of 1800000 ms is 30 minutes, counted from the start of watchAds.
     */
    val watchAdPeriodMs: Long =
        storageService.getMmkvLong(1800000L, "watchAdPeriod")
    val disconnectWarningDurationMs: Long =
        storageService.getMmkvLong(1500000L, "DISCONNECT_WARNING_DURATION")
    var warningShown = false

    suspend fun watchAds(scope: CoroutineScope) {
        delay(disconnectWarningDurationMs)
        if (!warningShown && scope.isActive) {
            val title = storageService.getMmkvString(
                "DISCONNECTION_WARNING_TITLE",
                context.getString(R.string.disconnection_warning_title)
            )
            val message = storageService.getMmkvString(
                "DISCONNECTION_WARNING_DESCRIPTION",
                context.getString(R.string.disconnection_warning_description)
            )
            notificationManager.showNotification(title ?: "", message ?: "", "exampleapp://app/home_page")
            warningShown = true
        }

        // Waits only the remainder, so the end step lands watchAdPeriodMs after the call; with the
        // defaults that is 1800000 - 1500000 = 300000 ms.
        delay(watchAdPeriodMs - disconnectWarningDurationMs)

        // Runs only once the warning step has set the flag.
        if (warningShown && scope.isActive) {
            analyticsHelper.trackEvent(VpnAutoEnd("ads"))

            Utils.increaseFreemiumStats(context)
            val title = storageService.getMmkvString(
                "DISCONNECTION_NOTIFICATION_TITLE",
                context.getString(R.string.disconnection_notification_title)
            )
            val message = storageService.getMmkvString(
                "DISCONNECTION_NOTIFICATION_DESCRIPTION",
                context.getString(R.string.disconnection_notification_description)
            )
            notificationManager.showNotification(title!!, message!!, "exampleapp://app/home/freemium_notif_click")
        }
    }
}
