/*
 * Runs the code check that confirms account deletion. The route asks LoginRegisterViewModel once
 * to send a code to the current account. It then hands the view model's countdown, resend flag and
 * verification state to the screen, together with onEvent. The screen keeps five code cells and
 * submits them as one string. It moves to the final route when isSuccess turns true, and resets
 * the verification state when it leaves composition.
 */
package com.prilelor.uvnative.presentation.ui.delete_account

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.handleKeyboard
import com.prilelor.uvnative.presentation.components.rememberImeState
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel
import com.prilelor.uvnative.presentation.ui.login_register.VerifyEmailState
import io.soltarel.analytics.events.SyraniaScreen
import kotlinx.coroutines.delay

@Composable
fun VerifyDeleteAccountRoute(
    model: LoginRegisterViewModel = hiltViewModel(),
    navController: NavController
) {
    // Keyed on Unit, so the code is requested once when the route enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.onEvent(
            LoginRegisterEvent.OnSendOtpToCurrentAccountForDeleteAccount
        )
    }
    // Passed on as State rather than plain values, so .value is read inside the screen.
    val countdownSeconds = model.countdownSeconds.collectAsState()
    val resendEnabled = model.resendEnabled.collectAsState()
    
    VerifyDeleteAccountScreen(
        model.verifyEmailState,
        model::onEvent,
        countdownSeconds,
        resendEnabled,
        navController
    )
}

@Composable
fun VerifyDeleteAccountScreen(
    verifyEmailState: State<VerifyEmailState>,
    onEvent: (LoginRegisterEvent) -> Unit,
    countdownSeconds: State<Int>,
    resendEnabled: State<Boolean>,
    navController: NavController,
) {
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.DELETE_ACCOUNT_OTP))
    // Holds five single-character cells; remember keeps them across recompositions, and edits to
    // the list recompose this screen.
    val codeDigits = remember { mutableStateListOf("", "", "", "", "") }
    val imeVisible = rememberImeState()
    val scrollState = handleKeyboard(6)

    // Scroll to the bottom once the keyboard is shown
    LaunchedEffect(imeVisible.value) {
        if (imeVisible.value) {
            // scrollTo reads maxValue after the 300 ms wait, so it targets the scroll extent at
            // that moment.
            delay(300)
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    // Re-runs only when isSuccess changes. On true it opens the final screen and pops entries
    // above "profile", keeping "profile" itself.
    LaunchedEffect(verifyEmailState.value.isSuccess) {
        if (verifyEmailState.value.isSuccess) {
            navController.navigate(route = "delete_account_final") {
                popUpTo("profile") { inclusive = false }
            }
        }
    }

    // Reset state khi unmount
    DisposableEffect(Unit) {
        // Without this reset, a state that still held isSuccess = true when the screen is composed
        // again would navigate straight to the final route.
        onDispose {
            onEvent(LoginRegisterEvent.OnResetVerifyEmailState)
        }
    }

    Scaffold {
        // Cells join in order, so "4","7","1","0","9" gives "47109". An empty cell adds nothing,
        // so a partly filled code sends a shorter string.
        DeleteAccountScreenContent(
            navController,
            it,
            isVerifyDeleteAccount = true,
            scrollState = scrollState,
            pinDigits = codeDigits,
            verifyEmailState = verifyEmailState.value,
            countdownSeconds = countdownSeconds.value,
            resendEnabled = resendEnabled.value,
            onVerifyAccount = { onEvent(LoginRegisterEvent.OnVerifyDeleteAccountClick(codeDigits.joinToString(separator = ""))) },
            onResendCode = { onEvent(LoginRegisterEvent.OnSendOtpToCurrentAccountForDeleteAccount) }
        )
    }
}
