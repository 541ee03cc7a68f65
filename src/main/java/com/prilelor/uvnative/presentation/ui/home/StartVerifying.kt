/*
 * Runs the check that follows a connection attempt on the home screen. It marks the state as
 * verifying, awaits performSafeConfigVerification, and then branches on the result. On success it
 * reports status and ping, stores the ping, and fills protocol and ping into homeState. Only while
 * verificationJob is still active does it also count connections, emit OnVpnStart and send the
 * start, ping and first-connection analytics. On failure it logs and reports the error, clears the
 * verifying and connecting flags with an error toast, and hands the session id to
 * handleVerificationFailureBody on the main dispatcher.
 */
package com.prilelor.uvnative.presentation.ui.home

import android.util.Log
import com.oblenor.library.designsystem.theme.SyraniaNotificationBuilder
import com.soltarel.R
import com.prilelor.analytics.AnalyticsContext
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.analytics.singular.ConnectionMode
import com.prilelor.uvnative.presentation.ui.home.home.HomeEvent
import io.soltarel.analytics.events.FirstConnectionSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.startVerifying() {
    // Read before any state change so both branches use the same session id; the failure path
    // passes it on to handleVerificationFailureBody.
    val configId = angConfigManagerWrapper.getSessionId()

    homeState.value = homeState.value.copy(
        isVerifying = true,
    )
    val verificationResult = performSafeConfigVerification()
    if (verificationResult.isSuccess) {
        val p = verificationResult.ping
        Log.i("SoltaRelLog", "VPN config verification successful: ${p}ms")
        // Converted to Int once; this one value is then used for status, storage, state and
        // analytics alike.
        val ping = p.toInt()
        analyticsTracker.trackVerificationSuccess(ping, homeState.value.selectedLocation.resolveId())

        val ownConfig = isOwnConfigSelected()
        // Status is sent only for configs that are not the user's own; a missing session id goes
        // out as an empty string.
        if (!ownConfig) {
            sendStatus(configId ?: "", ping)
        }

        updateConnectionState(true)
        storageService.putPrefInt(ping, "VERIFIED_PING")

        // Falls back to the localized smart-servers label when protocol_name is missing or stored
        // as empty.
        val protocolName = storageService.prefs.getString("protocol_name", "")?.ifEmpty { null } ?: getLocalizedContext().getString(
            R.string.servers_general_text_smart,
        )
        homeState.value = homeState.value.copy(
            isVerifying = false,
            protocol = protocolName,
            ping = ping,
        )

        clearToast()
        // The block below runs only if verificationJob is still active, so an inactive or absent
        // job skips it while the state update above still applies.
        if (verificationJob?.isActive == true) {
            // Track first connection success analytics
            val prefs = storageService
            val connectionCount = prefs.prefs.getInt("successConnectionCount", 0)
            // The counter defaults to 0, so only a success seen at count 0 fires the
            // first-connection event; every success then increments the count.
            if (connectionCount < 1) {
                analyticsTracker.trackFirstSuccessConnection()
            }
            prefs.putPrefInt(connectionCount + 1, "successConnectionCount")
            _events.tryEmit(HomeEvent.OnVpnStart)

            // Must be computed before lastConfigurationTime is cleared below; it is null when no
            // start time exists or when the difference comes out negative.
            val startedAt = lastConfigurationTime
            val durationMs = startedAt?.let {
                System.currentTimeMillis() - it
            }?.takeIf { it >= 0 }

            // Track the connection session once; the start time is cleared after use.
            lastConfigurationTime?.let { startTime ->
                lastConfigurationTime = null

                val location = homeState.value.selectedLocation
                val serverName = location.resolveId()
                val protocolValue = storageService.prefs.getString("protocol_value", "")?.ifEmpty { "auto" } ?: "auto"
                val serverMode = if (location.isSmartServer) "auto" else "manual"

                // Seconds with a fraction, e.g. a start time 2500 ms ago gives 2.5.
                val durationSeconds = (System.currentTimeMillis() - startTime) / 1000.0
                analyticsTracker.trackVpnStart(
                    location = serverName,
                    externalIp = protocolValue,
                    userType = serverMode,
                    deviceType = AnalyticsContext.deviceType,
                    serverId = durationSeconds
                )
            }

            analyticsTracker.trackPing(ping, homeState.value.selectedLocation.resolveId())

            val connectedLocation = homeState.value.selectedLocation
            val connectedLocationId = storageService.prefs.getString("location_id", "AUTO") ?: "AUTO"
            // Example: location_id "DE" gives MANUAL; a missing key, "AUTO" or a blank value gives
            // SMART.
            val connectionMode =
                if (connectedLocationId.isNotBlank() && connectedLocationId != "AUTO") ConnectionMode.MANUAL else ConnectionMode.SMART
            analyticsHelper.trackEvent(
                FirstConnectionSuccess(
                    serverCountry = connectedLocation.code,
                    isPremiumServer = connectedLocation.isPremium,
                    connectionMode = connectionMode.value,
                    connectionTimeMs = durationMs?.toInt(),
                ),
            )
            oneSignalTracker.trackFirstConnection(
                serverCountry = connectedLocation.code,
                isPremiumServer = connectedLocation.isPremium,
            )
        }
    } else {
        val errorMessage = verificationResult.errorMessage
        Log.e("SoltaRelLog", "VPN config verification failed: $errorMessage")
        isVpnBound = false
        CrashLogger.logEventSimple(
            CrashEventType.VPN_ERROR,
            errorMessage,
        )
        analyticsTracker.trackVerificationFailure(errorMessage, homeState.value.selectedLocation.resolveId())
        homeState.value =
            homeState.value.copy(
                isVerifying = false,
                isConnecting = false,
                // When verification fails, notify users that connection couldn't be established
                toast = SyraniaNotificationBuilder.createErrorNotification(
                    getLocalizedContext().getString(R.string.common_connected_text_connection_failed),
                    getLocalizedContext().getString(R.string.home_connection_error)
                ),
            )
        // The failure handler is switched onto the main dispatcher, while the steps above run on
        // the caller's context.
        withContext(Dispatchers.Main) { handleVerificationFailureBody(configId) }
    }
}
