/*
 * Shows a modal login bottom sheet while the login manager's showLoginSheet flow is true, and
 * hosts the authentication navigation graph inside it. GlobalLoginSheet collects that flag as
 * Compose state, so the sheet is composed only while it is true. Dismissing the sheet logs an
 * AuthDismissed event and asks the login manager to close it; the sheet stays on screen until the
 * flag turns false. Inside, LoginNavHost builds a NavHost on a controller that is remembered
 * within the sheet content.
 */
package com.prilelor.uvnative.presentation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import io.soltarel.analytics.events.AuthDismissed
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel
import com.prilelor.uvnative.presentation.ui.onboarding.google_auth.SignInViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GlobalLoginSheet(loginRegisterViewModel: LoginRegisterViewModel) {
    val isVisible by loginRegisterViewModel.loginManager.showLoginSheet.collectAsState()
    val analyticsHelper = LocalAnalyticsHelper.current
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-height
    // stop. The state is remembered outside the if, so it outlives a single showing of the sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = {
                analyticsHelper.trackEvent(AuthDismissed())
                loginRegisterViewModel.loginManager.closeLoginSheet()
            },
            sheetState = sheetState,
            containerColor = AppTheme.colors.background,
            scrimColor = AppTheme.colors.scrim.copy(alpha = 0.4f),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // Remembered inside the sheet content, so the controller is discarded when the sheet
            // leaves composition, and each new opening starts again at authentication_route.
            val localNavController = rememberNavController()
            val hapticFeedback = LocalHapticFeedback.current
            // Haptic tick once when the sheet content appears
            LaunchedEffect(Unit) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }

            LoginNavHost(loginRegisterViewModel, localNavController)
        }
    }
}

/**
 * signInViewModel defaults to viewModel(), which resolves it from the current ViewModelStoreOwner.
 * That instance is passed, with the other two arguments, to authenticationNavigation inside the
 * graph builder.
 */
@Composable
fun LoginNavHost(
    loginRegisterViewModel: LoginRegisterViewModel,
    localNavController: NavHostController,
    signInViewModel: SignInViewModel = viewModel()
) {
    // With no enter or exit transition, moving between destinations swaps screens at once.
    NavHost(
        navController = localNavController,
        startDestination = "authentication_route",
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        authenticationNavigation(
            loginRegisterViewModel = loginRegisterViewModel,
            localNavController = localNavController,
            signInViewModel = signInViewModel
        )

    }
}
