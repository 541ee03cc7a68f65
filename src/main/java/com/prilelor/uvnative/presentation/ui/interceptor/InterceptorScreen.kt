/*
 * Decides where to send the user from an empty placeholder screen at startup: the
 * notification-permission prompt, a special offer, the paywall or home. The choice uses
 * MainViewModel's launch count, premium flag, prompt-attempt count and offer flag, plus the
 * notification permission status on Android 13 and later. A saved navigated flag keeps a non-home
 * decision from being remade on recomposition or configuration change. The effect reruns when
 * premium status or permission changes, and showing the permission prompt increments and persists
 * its attempt counter.
 */
package com.prilelor.uvnative.presentation.ui.interceptor

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.prilelor.uvnative.domain.interceptor.StartupDestination
import com.prilelor.uvnative.domain.interceptor.StartupScreenResolver
import com.prilelor.uvnative.presentation.ui.main.MainViewModel
import com.prilelor.uvnative.presentation.ui.notifpermission.rememberPermissionStateSafe

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun InterceptorScreen(navController: NavController, viewmodel: MainViewModel) {
    // An empty full-size box is all that is drawn while the effect below picks a route and
    // navigates away.
    Box(modifier = Modifier.fillMaxSize())

    val mainState by viewmodel.mainState

    // Android 12 and below: POST_NOTIFICATIONS permission not required.
    // Android 13+: use the system notification permission state.
    val notificationPermissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberPermissionStateSafe()
    } else {
        null
    }

    val permissionGranted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        true
    } else {
        // A null permission state does not equal Granted, so it counts as not granted.
        notificationPermissionState?.status == PermissionStatus.Granted
    }

    // Saved across configuration changes, so once a non-home screen has been chosen, later runs of
    // the effect skip the decision and fall through to the default home route.
    val navigated: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }

    // Re-run when premium status or permission changes
    LaunchedEffect(mainState.isUserPremium, permissionGranted) {
        // Default route used whenever the decision block is skipped because navigated is already
        // true.
        var routeName = "home_page"
        if (!navigated.value) {
            val checkpoints = StartupScreenResolver.checkpoints
            val launchCount = mainState.launchCount
            val isUserPremium = mainState.isUserPremium
            val notificationAttempts = mainState.notificationAttempts
            val hasSpecialOffer = mainState.hasSpecialOffer
            // A first launch (count 0 or 1) always goes home; prompts and paywalls start from the
            // second launch.
            val destination: StartupDestination = if (launchCount > 1) {
                // The permission prompt comes first and is shown at most three times: the attempt
                // count indexes checkpoints, so attempt n needs launchCount at least
                // checkpoints[n], and the bounds check keeps that index inside the list.
                if (!permissionGranted && notificationAttempts < 3 &&
                    notificationAttempts < checkpoints.size &&
                    launchCount >= checkpoints[notificationAttempts]
                ) {
                    StartupDestination.NotificationPermission
                } else {
                    // Paywall launches: the listed counts, then every 7th launch after the 11th
                    val isPaywallLaunch = !isUserPremium &&
                        (launchCount in StartupScreenResolver.reviewSteps ||
                            launchCount > 11 && (launchCount - 11) % 7 == 0)
                    // Example: launchCount 18, not premium, no special offer: 18 > 11 and (18 -
                    // 11) % 7 == 0, so the result is Paywall; with hasSpecialOffer it would be
                    // SpecialOffer.
                    if (isPaywallLaunch && hasSpecialOffer) {
                        StartupDestination.SpecialOffer
                    } else if (isPaywallLaunch) {
                        StartupDestination.Paywall
                    } else {
                        StartupDestination.Home
                    }
                }
            } else {
                StartupDestination.Home
            }
            when (destination) {
                StartupDestination.NotificationPermission -> {
                    // Marking navigated before the counter update means a rerun caused by the
                    // state change below does not evaluate the prompt again.
                    navigated.value = true
                    // Only apply side effects when we genuinely show the screen.
                    val attempts =
                        viewmodel.storageService.prefs.getInt("notifPermissionAttempts", 0) + 1
                    viewmodel.storageService.putPrefInt(attempts, "notifPermissionAttempts")
                    viewmodel.mutableMainState.value =
                        viewmodel.mutableMainState.value.copy(
                            notificationAttempts = attempts
                        )
                }

                StartupDestination.SpecialOffer -> navigated.value = true
                StartupDestination.Paywall -> navigated.value = true
                // Home leaves navigated false, so a later premium or permission change can still
                // redirect.
                StartupDestination.Home -> {}
            }
            routeName = when (destination) {
                StartupDestination.NotificationPermission -> "notification_permission"
                StartupDestination.SpecialOffer -> "special_offer"
                StartupDestination.Paywall -> "paywall?type=feature_list"
                StartupDestination.Home -> "home_page"
            }
        }
        // Home and paywall routes remove everything up to and including the "open" destination and
        // avoid a duplicate top entry; the permission and special-offer routes are pushed without
        // that.
        navController.navigate(routeName) {
            if (routeName == "home_page" ||
                routeName.contains("paywall")
            ) {
                popUpTo("open") { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}
