/*
 * Builds the centered status block of the home screen from one HomeScreenState: a title, a large
 * status line and, when connected or cooling down, a subtitle. The status line is checked in this
 * order: a string resource when statusTextResId is set, then an mm : ss cooldown countdown, then
 * an hours/minutes/seconds countdown from vpnTimer, and finally the session timer's display time.
 * Colors and text styles switch on the connected and cooldown flags. The cooldown and
 * session-timer text is laid out left to right even in right-to-left locales.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * This green is used for the title only while the VPN is connected.
 */
private val connectedColor = Color(0xFF49B481)

@Composable
fun HomeStatusSection(state: HomeScreenState) {
    val vpnTimer = state.vpnTimer
    val isVpnOn = state.isConnected

    // This is true when the status line shows the cooldown or session-timer text, meaning neither
    // a fixed string resource nor countdown mode. Only then is the layout direction forced to
    // left-to-right.
    val isHandlingCountDown = state.statusTextResId == -1 && !vpnTimer.isCountdownMode

    val mainTextColor = if (isVpnOn) connectedColor else AppTheme.syraniaColors.pressed
    val statusColor = if (isVpnOn || state.isCooldownActive) AppTheme.syraniaColors.pressed else AppTheme.syraniaColors.focus
    val secondaryColor = if (state.isCooldownActive) AppTheme.syraniaColors.focus else AppTheme.syraniaColors.pressed
    
    val statusStyle = if (isVpnOn || state.isCooldownActive) {
        AppTheme.appTypography.headlineMedium
    } else {
        AppTheme.appTypography.displaySmall
    }

    // A statusTextResId of -1 means there is no fixed status string, so a timer text is built
    // instead.
    val statusText = if (state.statusTextResId != -1) {
        stringResource(state.statusTextResId)
    } else if (state.resolveAnimation() is HomeAnimation.Cooldown) {
        // Example: 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, which formats as "02 :
        // 05". Locale.ENGLISH keeps the digits and padding the same whatever the device locale is.
        val millis = state.cooldownRemainingMs
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
        String.format(Locale.ENGLISH, "%02d : %02d", minutes, seconds)
    } else if (vpnTimer.isCountdownMode) {
        val hourShort = stringResource(R.string.timer_hours_abbr)
        val minuteShort = stringResource(R.string.timer_minutes_abbr)
        val secondShort = stringResource(R.string.timer_seconds_abbr)
        val hour = vpnTimer.hours
        val min = vpnTimer.minutes
        val sec = vpnTimer.seconds
        // The hours part is dropped when it is zero. For example, 1 h 5 min 9 s prints as "1 h 5 m
        // 9 s" and 0 h 5 min 9 s as "5 m 9 s", using the localized abbreviations.
        if (hour > 0) {
            "$hour $hourShort $min $minuteShort $sec $secondShort"
        } else {
            "$min $minuteShort $sec $secondShort"
        }
    } else {
        "\u200E${state.sessionTimer.displayTime}\u200E"
    }

    // The session-timer text is also wrapped in U+200E left-to-right marks. Countdown-mode and
    // resource text follow the ambient direction.
    val layoutDirection = if (isHandlingCountDown) LayoutDirection.Ltr else LocalLayoutDirection.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The order of these cases matters. Cooldown wins over connecting or verifying, and both
        // win over connected, so a connected state that is still verifying shows the connecting
        // title.
        Text(
            text = stringResource(
                when {
                    state.isCooldownActive -> R.string.home_cooldown_title
                    state.isConnecting || state.isVerifying -> R.string.home_connecting_connecting_title
                    isVpnOn -> R.string.connected_title
                    // This case is reached only when not connected. A pending toast then switches
                    // the title from "not connected" to the unprotected title.
                    !isVpnOn && state.toast != null -> R.string.home_connected_unprotected_title
                    else -> R.string.connection_not_connected
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            color = mainTextColor,
            textAlign = TextAlign.Center,
            style = AppTheme.appTypography.titleLarge,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The override applies only to the status Text, so the title and subtitle keep the ambient
        // layout direction.
        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
            Text(
                text = statusText,
                modifier = Modifier.fillMaxWidth(),
                color = statusColor,
                textAlign = TextAlign.Center,
                style = statusStyle,
            )
        }

        // When cooldown and connected are both true, the cooldown subtitle wins. Otherwise premium
        // users see the connection-time label and free users see the free-session label.
        if (isVpnOn || state.isCooldownActive) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(
                    when {
                        state.isCooldownActive -> R.string.home_cooldown_subtitle
                        state.isUserPremium -> R.string.servers_connected_label_connection_time
                        else -> R.string.home_connected_label_free_session_time
                    }
                ),
                modifier = Modifier.fillMaxWidth(),
                color = secondaryColor,
                textAlign = TextAlign.Center,
                style = AppTheme.appTypography.bodyMedium,
            )
        }
    }
}
