/*
 * Drives the TV pairing flow on the phone. A camera QR scanner sends scanned codes back as events,
 * and the rest of the screen is chosen from the current PairTvStep. The caller owns the state and
 * moves it forward through onEvent; these composables only read step, deviceName and the error
 * fields. The only local UI state is whether the scanner is open. It is kept saveable and forced
 * shut whenever the step leaves Scanning. Confirming and Deciding show an approve or deny dialog,
 * LookingUp shows a spinner, and Approved, Denied or Error show a toast that closes the screen
 * after four seconds.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.domain.use_case.deviceauth.DeviceAuthError
import com.prilelor.uvnative.presentation.components.QrCodeScanner
import com.prilelor.uvnative.util.BackButton
import kotlinx.coroutines.delay

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PairTvScreen(state: PairTvScreenState, onEvent: (PairTvEvent) -> Unit, onBack: () -> Unit = {}) {
    val context = LocalContext.current
    val isInspectionMode = LocalInspectionMode.current
    // Saveable so an open scanner survives rotation. It starts closed, so the camera opens only
    // after a tap or a permission grant.
    var dialogVisible by rememberSaveable { mutableStateOf(false) }
    // Null in inspection mode, so previews never ask for the camera. A grant from the system
    // prompt opens the scanner straight away; a denial says so in a toast.
    val permissionState = if (!isInspectionMode) rememberPermissionState("android.permission.CAMERA") { isGranted -> if (isGranted) dialogVisible = true else Toast.makeText(context, R.string.pair_tv_permission_denied, Toast.LENGTH_LONG).show() } else null

    // The scanner only stays open while the flow is still in the scanning step
    LaunchedEffect(state.step) { if (state.step != PairTvStep.Scanning) dialogVisible = false }

    // Intercepts back only while the scanner is up, so back closes the scanner first and otherwise
    // is left to the surrounding back handling.
    BackHandler(enabled = dialogVisible) { dialogVisible = false }

    // Both conditions are checked because the effect above runs after composition, so
    // dialogVisible can still be true for one frame after the step has moved on.
    if (dialogVisible && state.step == PairTvStep.Scanning) PairTvScanningScreen( onCodeScanned = { code -> onEvent(PairTvEvent.CodeScanned(code)) }, onBack = { dialogVisible = false })
    else {
        // Scan QR code re-opens the scanner if the camera is allowed and asks for it otherwise. In
        // previews permissionState is null, so the tap does nothing.
        Scaffold(containerColor = AppTheme.colors.background) { padding ->
            PairTvContent(
                innerPadding = padding,
                state = state,
                onEvent = onEvent,
                onClose = onBack,
                isContinueEnabled = false,
                isCodeVisible = state.step == PairTvStep.Scanning,
                onRefreshCode = { if (permissionState?.status?.isGranted == true) dialogVisible = true else permissionState?.launchPermissionRequest() }
            )
        }
        PairTvDecisionDialog(state = state, onEvent = onEvent)
    }
}

@Composable
fun PairTvContent(state: PairTvScreenState, onEvent: (PairTvEvent) -> Unit, onClose: () -> Unit, onRefreshCode: () -> Unit) {
    val step = state.step
    val isLookingUp = step == PairTvStep.LookingUp
    val isScanning = step == PairTvStep.Scanning
    // The whole area is the tap target. While the step is Scanning, a tap anywhere calls
    // onRefreshCode; in any other step clicks are disabled. The spinner shows only during
    // LookingUp, and the result toast is pinned to the bottom centre.
    Scaffold(containerColor = AppTheme.colors.background) { padding ->
        Box(Modifier.padding(padding).fillMaxSize().clickable(enabled = isScanning, onClick = onRefreshCode), contentAlignment = Alignment.Center) { if (isLookingUp) CircularProgressIndicator() ; PairTvResultToast(state = state, onDismiss = onClose, modifier = Modifier.align(Alignment.BottomCenter)) }
    }
    PairTvDecisionDialog(state = state, onEvent = onEvent)
}

@Composable
fun PairTvDecisionDialog(state: PairTvScreenState, onEvent: (PairTvEvent) -> Unit) {
    val step = state.step
    // Records which button was pressed last: true after approve, false after deny. It is passed to
    // the dialog alongside isDeciding. It uses plain remember, so it resets if this composable
    // leaves composition.
    var isApproving by remember { mutableStateOf(false) }
    // In Deciding the same dialog stays up with isDeciding set rather than disappearing, so it
    // covers both the question and the pending answer.
    if (step == PairTvStep.Confirming || step == PairTvStep.Deciding) {
        PairTvConfirmDialog(deviceName = state.deviceName, isDeciding = step == PairTvStep.Deciding, isApproving = isApproving, onApprove = { isApproving = true; onEvent(PairTvEvent.Approved) }, onDeny = { isApproving = false; onEvent(PairTvEvent.Denied) })
    }
}


@Composable
fun PairTvResultToast(state: PairTvScreenState, onDismiss: () -> Unit, modifier: Modifier) {
    val isInspectionMode = LocalInspectionMode.current
    val isResult = state.step == PairTvStep.Approved || state.step == PairTvStep.Denied || state.step == PairTvStep.Error
    // Keyed on step and error as well, so a new result restarts the four-second timer. Moving off
    // a result step cancels the pending delay before onDismiss runs. Previews skip the timer, so
    // the toast stays visible.
    LaunchedEffect(isResult, state.step, state.error) { if (isResult && !isInspectionMode) { delay(4_000L); onDismiss() } }
    // Steps other than the three results render nothing here.
    when (state.step) {
        PairTvStep.Approved -> pairTvToast(title = stringResource(R.string.pair_tv_success_toast_title, state.deviceName), message = stringResource(R.string.pair_tv_success_toast_body), style = PairTvToastStyle.Success, onClose = onDismiss, modifier = modifier)
        PairTvStep.Denied -> pairTvToast(title = stringResource(R.string.pair_tv_denied_toast_title), message = stringResource(R.string.pair_tv_denied_toast_body), style = PairTvToastStyle.Info, onClose = onDismiss, modifier = modifier)
        PairTvStep.Error -> PairTvErrorToast(error = state.error, fallback = state.errorMessage, onDismiss = onDismiss, modifier = modifier)
        else -> {}
    }
}

@Composable
fun PairTvErrorToast(error: DeviceAuthError, fallback: String, onDismiss: () -> Unit, modifier: Modifier) {
    // Each listed error maps to a title and body resource; for example, RateLimited gives the
    // rate-limited pair. Any other DeviceAuthError falls to the generic title with a null body,
    // which the next line replaces with the fallback message from state.
    val (title, body) = when (error) { DeviceAuthError.Expired -> R.string.pair_tv_expired_toast_title to R.string.pair_tv_expired_toast_body; DeviceAuthError.RateLimited -> R.string.pair_tv_rate_limited_toast_title to R.string.pair_tv_rate_limited_toast_body; DeviceAuthError.AlreadyDecided -> R.string.pair_tv_already_used_toast_title to R.string.pair_tv_already_used_toast_body; DeviceAuthError.Other -> R.string.pair_tv_error_toast_title to R.string.pair_tv_error_toast_body; else -> R.string.pair_tv_error_toast_title to null }
    // AlreadyDecided is shown in the Info style, and every other error uses the Error style.
    pairTvToast(title = stringResource(id = title), message = if (body == null) fallback else stringResource(id = body), style = if (error == DeviceAuthError.AlreadyDecided) PairTvToastStyle.Info else PairTvToastStyle.Error, onClose = onDismiss, modifier = modifier)
}


@Composable
fun PairTvScanningScreen(onCodeScanned: (String) -> Unit, onBack: () -> Unit) {
    // The back button is overlaid on the full-screen scanner and padded below the status bar.
    // Exposure is fixed at 0f, and each detected code is passed straight to onCodeScanned.
    Box(Modifier.fillMaxSize()) { QrCodeScanner(onCodeDetected = { onCodeScanned(it) }, modifier = Modifier.fillMaxSize(), exposure = 0f); BackButton(modifier = Modifier.statusBarsPadding().padding(start = 24.dp, top = 8.dp), contentColor = AppTheme.colors.onBackground, onBackClick = onBack) }
}
