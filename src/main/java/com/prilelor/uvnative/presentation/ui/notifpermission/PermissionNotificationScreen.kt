/*
 * Builds the notification-permission screen and handles the user's answer.
 * PermissionNotificationRouter connects the content to a view model and to navigation.
 * PermissionNotificationContent keeps a permissionRequested flag and hands it to the primary
 * action. Once the flag is true, CheckNotificationPermission either launches the system request or
 * opens the app's settings page. A granted permission raises NotificationGrant, which stores the
 * OneSignal push subscription id and schedules a sync, and then the screen pops itself. In
 * inspection mode, rememberPermissionStateSafe swaps in an always-granted state.
 */
package com.prilelor.uvnative.presentation.ui.notifpermission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.prilelor.uvnative.presentation.ui.action.NotificationEvent
import com.prilelor.uvnative.presentation.ui.action.NotificationsViewModel
import com.prilelor.uvnative.presentation.ui.home.home.HomeActionCallback
import com.onesignal.OneSignal

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CheckNotificationPermission(
    onGranted: () -> Unit,
) {
    // Below Android 13, POST_NOTIFICATIONS is not a runtime permission. So nothing is requested
    // here, and onGranted is never called.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        return
    }

    val permissionState = rememberPermissionStateSafe()

    when (val status = permissionState.status) {
        // Keyed on Unit, this runs onGranted once each time the Granted branch enters composition,
        // not on every recomposition.
        PermissionStatus.Granted -> LaunchedEffect(Unit) { onGranted() }

        is PermissionStatus.Denied -> {
            if (status.shouldShowRationale) {
                // Denied before: the system dialog won't help, so open the app's settings page.
                val context = LocalContext.current
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data =
                            Uri.fromParts(
                                "package",
                                "com.example.app",
                                null,
                            )
                    }
                // Keyed on Unit, the settings page opens once while this branch stays in
                // composition.
                LaunchedEffect(Unit) {
                    ContextCompat.startActivity(context, intent, null)
                }
            } else {
                // SideEffect runs after every successful recomposition. So the system request is
                // launched again on each recomposition while the status is Denied without
                // rationale.
                SideEffect {
                    permissionState.launchPermissionRequest()
                }
            }
        }
    }
}

@Composable
fun PermissionNotificationRouter(
    modifier: Modifier = Modifier,
    model: NotificationsViewModel = hiltViewModel(),
    navController: NavController,
) {
    PermissionNotificationContent(
        modifier = modifier,
        onEvent = { event ->
            when (event) {
                NotificationEvent.NotificationGrant -> {
                    val oneSignalPushManager = model.oneSignalPushManager
                    val oneSignalAppId = "YOUR_ONESIGNAL_APP_ID"
                    if (oneSignalAppId.isNotBlank()) {
                        val pushSubscriptionId = OneSignal.User.pushSubscription.id
                        val storageService = oneSignalPushManager.storageService
                        // A blank id skips both the writes and the sync.
                        if (pushSubscriptionId.isNotBlank()) {
                            // Store the new id and mark it as not yet synced before syncing.
                            storageService.putPrefString("push_subscription_id", pushSubscriptionId)
                            storageService.putPrefString("IS_PUSH_SUBSCRIPTION_SYNCED", "false")
                            // Scheduled only after both preferences are written, so the sync runs
                            // after the new id is stored and flagged as unsynced.
                            oneSignalPushManager.pushSyncScheduler.schedule()
                        }
                    }
                }
            }
        },
        onDone = { navController.popBackStack() },
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionNotificationContent(
    modifier: Modifier,
    onEvent: (NotificationEvent) -> Unit,
    onDone: () -> Unit,
) {
    // Starts false. While it is false, no request is made, and only the already-granted check
    // below can finish the screen.
    val permissionRequested = remember { mutableStateOf(false) }

    if (permissionRequested.value) {
        // Reports the grant first and then finishes the screen.
        val onNotificationAllowed: () -> Unit = {
            onEvent(NotificationEvent.NotificationGrant)
            onDone()
        }
        CheckNotificationPermission(
            onGranted = onNotificationAllowed,
        )
    }

    // When the permission is already granted before any request, the grant is reported and onDone
    // runs once.
    if (rememberPermissionStateSafe().status == PermissionStatus.Granted && !permissionRequested.value) {
        LaunchedEffect(Unit) {
            onEvent(NotificationEvent.NotificationGrant)
            onDone()
        }
    }
    val analyticsHelper = LocalAnalyticsHelper.current
    PermissionNotificationScaffold(
        modifier = modifier,
        onPrimaryAction = remember(analyticsHelper) {
            // This unchecked cast passes the same state object on. Anything written through it
            // must still be a Boolean, or reading permissionRequested.value above fails.
            @Suppress("UNCHECKED_CAST")
            HomeActionCallback(analyticsHelper, permissionRequested as MutableState<Any>, 1)
        },

        onSecondaryAction = remember(analyticsHelper, onDone) {
            // kind 0 logs a push-notification rejection and then runs onDone. onDone is a remember
            // key, so a new onDone gets a new action.
            AnalyticsEventAction(analyticsHelper, onDone, 0)
        },
    )
}

@Composable
fun PermissionNotificationScaffold(
    modifier: Modifier = Modifier,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    // The scaffold's inner padding is forwarded as contentPadding so the body can keep clear of
    // the scaffold's bars.
    Scaffold(
        content = { innerPadding ->
            PermissionNotificationBody(
                modifier = modifier,
                contentPadding = innerPadding,
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction,
            )
        },
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberPermissionStateSafe(): PermissionState {
    // Permission results are ignored here. The lambda is remembered so the same instance goes to
    // rememberPermissionState on every recomposition.
    val onPermissionResult = remember<(Boolean) -> Unit> { {} }

    // During inspection the real permission API is bypassed, and the status always reads Granted.
    return if (LocalInspectionMode.current) {
        remember {
            InspectionPermissionState()
        }
    } else {
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS, onPermissionResult)
    }
}
