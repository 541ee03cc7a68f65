package com.prilelor.uvnative.presentation.nav_graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.prilelor.uvnative.presentation.ui.home.HomeViewModel
import com.prilelor.uvnative.presentation.ui.home.home.HomeScreen
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel
import com.prilelor.uvnative.presentation.ui.onboarding.AuthScreen
import com.prilelor.uvnative.presentation.ui.onboarding.google_auth.SignInViewModel
import com.prilelor.uvnative.util.findActivity

/**
 * One class serves two routes, and branch picks the screen. Branch 0 holds HomeViewModel with a
 * (String, Boolean) callback. Branch 1 holds SignInViewModel with LoginRegisterViewModel in
 * callback. The casts in invoke rely on these pairings, which only the public constructors set.
 */
class HomeAuthComposable private constructor(private val branch: Int, private val navController: NavHostController, private val viewModel: ViewModel, private val callback: Any?) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    constructor(viewModel: HomeViewModel, navController: NavHostController, callback: (String, Boolean) -> Unit) : this(0, navController, viewModel, callback)
    constructor(viewModel: SignInViewModel, loginRegisterViewModel: LoginRegisterViewModel, navController: NavHostController) : this(1, navController, viewModel, loginRegisterViewModel)
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) { when (branch) {
        0 -> {
            val viewModel = viewModel as HomeViewModel
            val reportScreen = callback as (String, Boolean) -> Unit
            // remember(viewModel) keeps the same function references across recompositions while
            // the view model stays the same.
            HomeScreen(viewModel.homeState, remember(viewModel) { viewModel::onEvent }, navController, viewModel.adStateFlow, remember(viewModel) { viewModel::showRewardedAd })
            // This runs on every recomposition of this branch, not once per visit.
            reportScreen("Home", true)
        }
        else -> {
            val viewModel = viewModel as SignInViewModel
            val loginRegisterViewModel = callback as LoginRegisterViewModel
            val analyticsHelper = LocalAnalyticsHelper.current
            val state = viewModel.uiState.collectAsState()
            // Without an activity in the context, nothing is shown.
            LocalContext.current.findActivity()?.let { activity ->
                val isGoogleSignInSuccess = state.value.isGoogleSignInSuccess
                // The effect restarts each time isGoogleSignInSuccess changes, rerunning
                // loginGraphEffect against the current state.
                LaunchedEffect(isGoogleSignInSuccess) {
                    loginGraphEffect(activity, analyticsHelper, viewModel, state)
                }
                AuthScreen(state.value, loginRegisterViewModel.authState, remember(viewModel, activity) {
                    SignInAction(viewModel, activity)
                }, navController)
            }
        }
    }
}
}
