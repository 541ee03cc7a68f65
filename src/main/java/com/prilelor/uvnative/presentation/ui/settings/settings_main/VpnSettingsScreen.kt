/*
 * Links the VPN settings screen to its view model. VpnSettingsRoute collects the kill-switch
 * state, sends a resume intent each time the screen's lifecycle reaches RESUMED, forwards toggle
 * taps as intents and navigates to "split_tunneling" on that click. VpnSettingsContent adds
 * screen-view tracking and a Scaffold, then passes the state, callbacks, inner padding and haptic
 * feedback on to the VpnSettingsContent overload from the home package.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import android.annotation.SuppressLint
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.ui.home.home.VpnSettingsContent
import io.soltarel.analytics.events.SyraniaScreen

@SuppressLint("UseKtx")
@Composable
fun VpnSettingsRoute(
    navController: NavController,
    model: VpnSettingsViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so flow updates are not collected while the screen is in the background.
    val killSwitchStateFlow = model.killSwitchStateFlow.collectAsStateWithLifecycle()
    val killSwitchState by killSwitchStateFlow
    val analyticsHelper = LocalAnalyticsHelper.current
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // Keyed on the lifecycle state, this effect relaunches on every state change, so OnViewResumed
    // is sent once per move into RESUMED, for example on first display and when coming back from
    // split tunneling or from the background; other states do nothing.
    LaunchedEffect(lifecycleState.value) {
        when (lifecycleState.value) {
            Lifecycle.State.RESUMED -> {
                model.onIntent(KillSwitchIntent.OnViewResumed)
            }
            else -> {}
        }
    }

    VpnSettingsContent(
        navController = navController,
        state = killSwitchState,
        onToggleKillSwitch = {
            model.onIntent(KillSwitchIntent.OnToggleKillSwitch)
        },
        onSplitTunnelingClick = {
            navController.navigate("split_tunneling")
        }
    )
}

@Composable
fun VpnSettingsContent(
    navController: NavController,
    state: KillSwitchState,
    onToggleKillSwitch: () -> Unit,
    onSplitTunnelingClick: () -> Unit,

) {
    // Haptic feedback is read here and passed down with the other arguments.
    val view = LocalHapticFeedback.current
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.VPN_SETTING))
    // This call passes innerPadding and hapticFeedback, which this function does not take, so it
    // resolves to the imported overload rather than recursing.
    Scaffold { innerPadding ->
        VpnSettingsContent(
            innerPadding = innerPadding,
            onSplitTunnelingClick = onSplitTunnelingClick,
            navController = navController,
            onKillSwitchClick = onToggleKillSwitch,
            hapticFeedback = view,
            killSwitchState = state,
        )
    }
}
