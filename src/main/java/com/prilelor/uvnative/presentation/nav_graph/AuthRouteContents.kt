package com.prilelor.uvnative.presentation.nav_graph

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel
import com.prilelor.uvnative.presentation.ui.login_register.register.InvitationCodeScreen
import com.prilelor.uvnative.presentation.ui.login_register.register.VerifyEmailScreen
import com.prilelor.uvnative.presentation.ui.onboarding.AuthScreen
import com.prilelor.uvnative.presentation.ui.onboarding.EmailScreen
import com.prilelor.uvnative.presentation.ui.onboarding.google_auth.SignInViewModel
import com.prilelor.uvnative.util.findActivity
import kotlinx.coroutines.flow.update

/**
 * Content of the sign-in graph's "login_register" route: Google or e-mail sign-in. A Google
 * sign-in that the backend answers with an invite-code request moves on to "auth_invite_code";
 * any other Google sign-in closes the sheet.
 * Built like the tree's other destination lambdas: invoke takes the composer and changed flags.
 */
@Suppress("UNCHECKED_CAST")
class LoginRegisterRouteContent(
    private val signInViewModel: SignInViewModel,
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val navController: NavHostController,
) : (Any?, Any?, Composer, Int) -> Unit {

    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        val state = signInViewModel.uiState.collectAsState()
        // Without an activity in the context, nothing is shown.
        LocalContext.current.findActivity()?.let { activity ->
            val isGoogleSignInSuccess = state.value.isGoogleSignInSuccess
            // A new account goes on to the invite-code step; any other verified sign-in closes the
            // sheet, as the e-mail code step does.
            LaunchedEffect(isGoogleSignInSuccess) {
                if (isGoogleSignInSuccess) {
                    if (state.value.isInvitationEnable) {
                        navController.navigate("auth_invite_code")
                    } else {
                        loginRegisterViewModel.loginManager.closeLoginSheet()
                    }
                    // Consumed once acted on (the view model lives as long as the activity), so the
                    // sheet's next opening, after a sign-out, starts at this step again.
                    signInViewModel.uiState.update { it.copy(isGoogleSignInSuccess = false) }
                }
            }
            AuthScreen(state.value, loginRegisterViewModel.authState, remember(signInViewModel, activity) {
                SignInAction(signInViewModel, activity) as () -> Unit
            }, navController)
        }
    }

    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}

/**
 * Content of the sign-in graph's code steps: variant 0 is "auth_otp" (VerifyEmailScreen), any
 * other value "auth_invite_code" (InvitationCodeScreen). Both report their title through onTitle
 * with false, as the login graph does.
 */
@Suppress("UNCHECKED_CAST")
class AuthStepRouteContent(
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val navController: NavHostController,
    private val onTitle: (String, Boolean) -> Any?,
    private val variant: Int,
) : (Any?, Any?, Composer, Int) -> Unit {

    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        val model = loginRegisterViewModel
        when (variant) {
            0 -> {
                // A verified code for a new account moves on to the invite-code step.
                val verifyState = model.verifyEmailState.value
                LaunchedEffect(verifyState.isSuccess) {
                    if (verifyState.isSuccess && verifyState.isInvitationEnable) {
                        model.onEvent(LoginRegisterEvent.OnNavigate)
                        navController.navigate("auth_invite_code")
                    }
                }
                val countdownSeconds = model.countdownSeconds.collectAsState()
                val resendEnabled = model.resendEnabled.collectAsState()
                VerifyEmailScreen(
                    model.verifyEmailState,
                    remember(model) { model::onEvent },
                    navController,
                    countdownSeconds,
                    resendEnabled
                )
                onTitle("Verify Otp", false)
            }
            else -> {
                // Inside the sheet the sign-in is finished once the code is accepted or skipped:
                // the sheet closes instead of the screen moving to home_route, which only the
                // main graph holds.
                if (model.invitationState.value.isSuccess) {
                    LaunchedEffect(Unit) { model.loginManager.closeLoginSheet() }
                } else {
                    InvitationCodeScreen(model.invitationState, remember(model) { model::onEvent }, navController)
                }
                onTitle("Register", false)
            }
        }
    }

    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}

/** Content of the sign-in graph's "auth_email" route: the e-mail entry step. */
@Suppress("UNCHECKED_CAST")
class AuthEmailRouteContent(
    private val loginRegisterViewModel: LoginRegisterViewModel,
    private val navController: NavHostController,
) : (Any?, Any?, Composer, Int) -> Unit {

    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        val model = loginRegisterViewModel
        EmailScreen(model.authState, remember(model) { model::onEvent }, navController)
    }

    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
