package com.prilelor.uvnative.services.vpn.service

import android.content.Context
import android.util.Log
import com.syrania.library.network.storage.NewStorageService
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.services.vpn.util.NotificationManager
import com.prilelor.uvnative.services.vpn.util.Utils
import io.soltarel.analytics.events.VpnAutoEnd
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Monitors VPN connection health for the kill switch.
 *
 * Each tick checks the proxy traffic counters; when there is no traffic it falls
 * back to a ping check through the tunnel. Results feed a 0-100 link score with
 * hysteresis thresholds. When the score drops to the low threshold, the VPN is
 * either stopped or a kill switch notification is shown.
 */

@Singleton
class KillSwitchMonitor @Inject constructor(

    @ApplicationContext private val context: Context,
    private val analyticsHelper: AnalyticsHelper,
    val storageService: NewStorageService,
) {
    var job: Job? = null


    var linkScore = 100
    var lowThreshold = 30   // recalculated adaptively per tick
    var highThreshold = 80  // recalculated adaptively per tick
    var consecutiveFailures = 0
    private var smoothedDelay = 0L  // EWMA of round-trip delay
    private var consecutiveIdleChecks = 0

    private var killSwitchNotified = false

    // Timestamp of the previous poll tick, passed to the weekly stats.
    var lastTickMs: Long? = null

    /**
     * Records the traffic of the current tick in the weekly stats.
     */
    @Synchronized
    fun recordTraffic(nowMs: Long, upBytes: Long, downBytes: Long) {

        // Shares the monitor's lock with the flush in stopWatching, so a tick and a flush never
        // interleave on lastTickMs.
        com.prilelor.uvnative.services.vpn.stats.WeekStatsStore.applyTick(lastTickMs, nowMs, upBytes, downBytes)

        // The next tick measures from this one.
        lastTickMs = nowMs
    }

    data class TrafficDelta(val uplink: Long, val downlink: Long) {
        override fun toString() = "TrafficDelta(up=$uplink, down=$downlink)"
    }

    private sealed class ConnectionHealth {
        /** Stats counters indicate active traffic. */
        object TrafficActive : ConnectionHealth()
        /** HTTP ping succeeded (idle connection, no traffic). */
        data class PingSuccess(val delayMs: Long) : ConnectionHealth() {
            override fun toString() = "PingSuccess(delay=$delayMs)"
        }
        /** No traffic and the ping check failed. */
        object PingFailed : ConnectionHealth()
    }

    /**
     * Starts watching the VPN connection.
     *
     * Every [intervalMs] the proxy traffic counters are checked. Without traffic a
     * ping check runs; after it the loop waits an adaptive extra interval
     * (idle backoff on success, failure backoff otherwise).
     */
    fun startWatching(parentScope: CoroutineScope, intervalMs: Long) {
        // A second call while a job exists is ignored. The interval of the running loop is kept.
        if (job != null) return // Already watching

        // The service resets the score, failures and thresholds; the rest of the link state is
        // reset here, so each session starts clean.
        smoothedDelay = 0L
        consecutiveIdleChecks = 0
        killSwitchNotified = false

        val jobNew = parentScope.launch {
            Log.d(TAG, "KillSwitch monitoring loop started")

            // The loop exits once stopWatching cancels job, or once the parent scope ends. It reads
            // its own coroutine's state: job is assigned only after launch returns, and on the IO
            // dispatcher the loop may already be running by then.
            while (isActive && parentScope.isActive) {
                delay(intervalMs)

                val now = System.currentTimeMillis()
                val trafficDelta = queryTrafficDelta()
                recordTraffic(now, trafficDelta.uplink, trafficDelta.downlink)

                // Only downlink counts. A tick with uplink bytes but no downlink is treated as
                // idle and triggers a ping.
                val trafficDetected = trafficDelta.downlink > 0L
                Log.v(TAG, "Traffic check: delta=${trafficDelta.downlink} bytes, hasTraffic=$trafficDetected")

                if (trafficDetected) {
                    Log.d(TAG, "Active traffic detected, connection healthy (failures reset)")
                    applyHealth(ConnectionHealth.TrafficActive)
                    // Traffic resets the idle backoff but not consecutiveFailures. Only reaching
                    // the high threshold clears those.
                    consecutiveIdleChecks = 0
                    continue
                }

                // No traffic detected. Poll the VPN outbound via the Xray
                // delay-test so this works regardless of Google blocking.
                Log.d(TAG, "No traffic detected, performing ping check...")
                // A negative delay means the ping failed.
                val delayMs = getVpnPingDelay()
                if (delayMs >= 0) {
                    applyHealth(ConnectionHealth.PingSuccess(delayMs))
                    consecutiveIdleChecks++
                    Log.i(TAG, "Ping successful (idle state), consecutiveIdleChecks=$consecutiveIdleChecks")
                    val idleInterval = calculateIdleInterval(consecutiveIdleChecks)
                    Log.v(TAG, "Calculated idle interval: ${idleInterval}ms for idleChecks=$consecutiveIdleChecks")
                    Log.d(TAG, "Using adaptive idle interval: ${idleInterval}ms")
                    // The extra wait is the computed interval minus 15000 ms. For example, an idle
                    // interval of 30000 adds 15000 after the regular delay. A non-positive value
                    // makes delay return at once.
                    delay(idleInterval - Constants.KILL_SWITCH_NOTIFICATION_INTERVAL)
                } else {
                    applyHealth(ConnectionHealth.PingFailed)
                    consecutiveFailures++
                    consecutiveIdleChecks = 0
                    Log.w(TAG, "Ping failed! consecutiveFailures=$consecutiveFailures")
                    val backoffInterval = calculateBackoffInterval(consecutiveFailures)
                    Log.d(TAG, "Using backoff interval: ${backoffInterval}ms")
                    // With 5000 ms backoff the argument is -10000, so delay returns immediately.
                    // Only from 20000 ms onward is there an extra wait.
                    delay(backoffInterval - Constants.KILL_SWITCH_NOTIFICATION_INTERVAL)
                }
            }
            Log.i(TAG, "KillSwitch monitoring loop ended")
        }
            jobNew.invokeOnCompletion {
                // Cleared only if job still points at this run, so a newer job started after
                // stopWatching is not erased.
                if (job === jobNew) job = null
            }

        job = jobNew
    }

    /** Reads the Xray uplink/downlink counters of the "proxy" outbound. */
    fun queryTrafficDelta(): TrafficDelta {
        val down = V2RayServiceManager.xrayController.queryStats("proxy", "downlink")
        val up = V2RayServiceManager.xrayController.queryStats("proxy", "uplink")
        Log.v(TAG, "Traffic stats: up=$up, down=$down")
        return TrafficDelta(up, down)
    }

    /** Updates the link score and thresholds from a health check result. */
    private fun applyHealth(status: ConnectionHealth) {
        val scoreDelta = when (status) {
            is ConnectionHealth.TrafficActive -> 40
            is ConnectionHealth.PingSuccess -> {
                // Calculate EWMA before deciding the delay bonus
                val delayMs = status.delayMs
                // Zero marks "no sample yet", so the first ping seeds the average. Example:
                // smoothed 100 and a new 300 gives (800 + 600) / 10 = 140.
                smoothedDelay = if (smoothedDelay == 0L) delayMs
                                else (smoothedDelay * 8 + delayMs * 2) / 10
                when {
                    delayMs < 200  -> 30
                    delayMs < 500  -> 20
                    delayMs < 1000 -> 10
                    else           -> 5
                }
            }
            is ConnectionHealth.PingFailed     -> -15
        }

        // Recalculate thresholds each tick based on smoothed delay
        when {
            // A slower link lowers both thresholds. It must degrade further before action and
            // counts as recovered sooner.
            smoothedDelay > 800 -> { lowThreshold = 15; highThreshold = 70 }
            smoothedDelay > 400 -> { lowThreshold = 20; highThreshold = 75 }
            else                -> { lowThreshold = 30; highThreshold = 80 }
        }

        // The clamp caps credit at 100. From 100, five straight failures at -15 reach 25, which is
        // at or under the default low threshold of 30.
        linkScore = (linkScore + scoreDelta).coerceIn(0, 100)

        // Between the two thresholds nothing changes. This hysteresis band keeps a flapping score
        // from toggling actions.
        when {
            linkScore >= highThreshold -> {
                consecutiveFailures = 0
                // Dismiss the kill switch notification once the link has recovered.
                if (killSwitchNotified) cancelNotification()
            }
            // Runs on every tick the score stays at or under the low threshold. The
            // killSwitchNotified flag limits the notification to one.
            linkScore <= lowThreshold -> onInternetUnavailable()
        }
        Log.d(TAG, "@@linkScore: $linkScore | delay: $smoothedDelay | status: $status | thresholds: $lowThreshold/$highThreshold")
    }

    /**
     * Dismiss the persistent kill-switch notification.
     */
    fun cancelNotification() {
        // Clearing the flag lets the next low-score event show the notification again.
        killSwitchNotified = false
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        notificationManager.cancel(2)
    }

    /**
     * Called when the link score falls to the low threshold.
     *
     * Stops the VPN when the kill switch is off or the profile is not premium;
     * otherwise shows the kill switch notification once.
     */
    fun onInternetUnavailable() {
        Log.w(TAG, "Internet unavailable detected")

        // check kill switch
        val isKillSwitchEnabled = storageService.getMmkvBoolean(
            prefFastName = "kill_switch_enabled",
            defaultValue = true
        )

        val profileIsPremium = storageService.getMmkvBoolean(
            prefFastName = "profileIsPremium",
            defaultValue = false
        )

        // The VPN keeps running only when the kill switch is enabled and the profile is premium.
        // Every other combination stops it.
        val shouldStopVpn = isKillSwitchEnabled && profileIsPremium
        Log.d(TAG,"Kill switch isKillSwitchEnabled=$isKillSwitchEnabled premium:${profileIsPremium}, shouldStopVpn=${!shouldStopVpn}")

        if (!shouldStopVpn) {
            Log.i(TAG, "Kill switch disabled - stopping VPN service")

            Utils.stopVpnService(context)

            // Track VPN auto-end due to kill switch
            val vpnEndEvent = VpnAutoEnd(disconnectReason = "kill_switch")
            analyticsHelper.trackEvent(vpnEndEvent)

            // Cancels this monitor's own job, so the loop ends at its next suspension point.
            stopWatching()

            NotificationManager.showNotification(
                context,
                title = context.getString(R.string.soltarel_disconnected),
                body = context.getString(R.string.soltarel_kill_switch_off_disconnect),
                startMain = false
            )
        } else {

            Log.i(TAG, "Kill switch enabled - showing disconnect notification")

            // Shown once per low-score episode. It is reset in cancelNotification when the score
            // climbs back to the high threshold.
            if (!killSwitchNotified) {
                killSwitchNotified = true
                NotificationManager.showNotification(
                    context,
                    title = context.getString(R.string.kill_switch_is_active),
                    body = context.getString(R.string.soltarel_kill_switch_disconnect),
                    startMain = true
                )
            }
        }
    }

    /**
     * Called when network connectivity is reported available.
     * Verifies the VPN tunnel with a ping check and updates the link score.
     */
    suspend fun onInternetAvailable() {
        Log.i(TAG, "Internet available notification received")
        val delayMs = getVpnPingDelay()
        if (delayMs >= 0) {
            Log.i(TAG, "VPN connection verified alive, updating score")
            // Only a success updates the score. A failure here leaves score and counters
            // untouched.
            applyHealth(ConnectionHealth.PingSuccess(delayMs))
        } else {
            Log.w(TAG, "VPN connection check failed despite internet available notification")
        }
    }

    // Polls the VPN outbound via the Xray delay-test.
    private suspend fun getVpnPingDelay(): Long {
        // Runs on the IO dispatcher so the measurement does not occupy the caller's dispatcher.
        return withContext(Dispatchers.IO) {

            val delayMs = V2RayServiceManager.measureOutboundDelay("https://www.gstatic.com/generate_204")
            Log.d(TAG, "VPN ping check: delay=${delayMs}ms")
            delayMs
        }
    }

    /**
     * Stop monitoring and clean up resources.
     */
    fun stopWatching() {
        Log.i(TAG, "Stopping KillSwitch monitoring")
        // Flush any remaining time into the running totals before resetting.
        synchronized(this) {
            // Credits the time since the last tick with zero bytes. If no tick ran yet there is
            // nothing to flush.
            lastTickMs?.let {
                com.prilelor.uvnative.services.vpn.stats.WeekStatsStore.applyTick(it, System.currentTimeMillis(), 0L, 0L)
                lastTickMs = null
            }
        }
        com.prilelor.uvnative.services.vpn.stats.WeekStatsStore.clearLastTickMs()
        job?.cancel()
        job = null
    }

    companion object {
        private const val TAG = "KillSwitchMonitor"

        /**
         * Interval after consecutive ping failures: 5s for up to 5 failures,
         * then doubling with each failure, capped at 60s.
         */
        private fun calculateBackoffInterval(failures: Int): Long {
            // Failures 1 to 5 use 5000 ms. After that: 6 gives 10000, 7 gives 20000, 8 gives
            // 40000, and 9 would give 80000 but is capped at 60000.
            if (failures <= Constants.KILL_SWITCH_RETRIES_BEFORE_BACKOFF) {
                Log.d(TAG, "Using active ping interval (failures <= threshold)")
                return Constants.KILL_SWITCH_ACTIVE_PING_INTERVAL
            }
            // The exponent is held at 30 so 1 shl exponent stays within Int and the cap always holds.
            val exponent = (failures - Constants.KILL_SWITCH_RETRIES_BEFORE_BACKOFF).coerceAtMost(30)
            val backoffInterval = (Constants.KILL_SWITCH_ACTIVE_PING_INTERVAL * (1 shl exponent)) // 2^exponent multiplier
                .coerceAtMost(Constants.KILL_SWITCH_MAX_BACKOFF_INTERVAL)
            Log.d(TAG, "Using exponential backoff: ${backoffInterval}ms (failures=$failures)")
            return backoffInterval
        }

        /**
         * Interval while the connection is idle (ping successful, no traffic):
         * 30s, 60s, 120s, then 300s as idle checks accumulate.
         *
         * @param idleChecks Number of consecutive idle checks.
         * @return Interval in milliseconds
         */
        private fun calculateIdleInterval(idleChecks: Int): Long {
            // Checks 1 to 2 give 30000, 3 to 5 give 60000, 6 to 10 give 120000, and anything above
            // gives 300000.
            return when {
                idleChecks <= 2 -> Constants.KILL_SWITCH_IDLE_INITIAL
                idleChecks <= 5 -> Constants.KILL_SWITCH_IDLE_SECOND
                idleChecks <= 10 -> Constants.KILL_SWITCH_IDLE_THIRD
                else -> Constants.KILL_SWITCH_IDLE_FOURTH
            }
        }
    }
    class Constants{
        companion object{
            // Subtracted from the adaptive intervals before waiting
            const val KILL_SWITCH_NOTIFICATION_INTERVAL = 15_000L
            const val KILL_SWITCH_RETRIES_BEFORE_BACKOFF = 5
            const val KILL_SWITCH_ACTIVE_PING_INTERVAL = 5_000L
            const val KILL_SWITCH_MAX_BACKOFF_INTERVAL = 60_000L
            const val KILL_SWITCH_IDLE_INITIAL = 30_000L
            const val KILL_SWITCH_IDLE_SECOND = 60_000L
            const val KILL_SWITCH_IDLE_THIRD = 120_000L
            const val KILL_SWITCH_IDLE_FOURTH = 300_000L
        }
    }
}
