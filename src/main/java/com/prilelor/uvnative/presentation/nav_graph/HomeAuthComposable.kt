/*
 * Bundles two navigation route bodies behind one function object that is called with a scope, a
 * back-stack entry, a composer and change flags. Each public constructor sets a private branch
 * number and reuses the untyped callback slot in its own way. Branch 0 stores a (String, Boolean)
 * reporting function for the home screen. Branch 1 stores a LoginRegisterViewModel that goes to
 * the sign-in content together with a SignInViewModel. invoke hands each call to the stored
 * composable lambda, which chooses the body by branch.
 */
package com.prilelor.uvnative.presentation.nav_graph

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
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

@Suppress("UNCHECKED_CAST")
class HomeAuthComposable private constructor(private val branch: Int, private val navController: NavHostController, private val viewModel: ViewModel, private val callback: Any?) : (Any?, Any?, Composer, Int) -> Unit {
    constructor(viewModel: HomeViewModel, navController: NavHostController, callback: (String, Boolean) -> Unit) : this(0, navController, viewModel, callback)
    constructor(viewModel: SignInViewModel, loginRegisterViewModel: LoginRegisterViewModel, navController: NavHostController) : this(1, navController, viewModel, loginRegisterViewModel)
    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { scope, entry -> when (branch) {
        0 -> {
            val viewModel = viewModel as HomeViewModel
            // callback is typed Any? so both constructors can share it; this cast only matches
            // what the first constructor stored.
            val reportScreen = callback as (String, Boolean) -> Unit
            // Both view-model method references are remembered per view model, so HomeScreen
            // receives stable function instances across recompositions.
            HomeScreen(viewModel.homeState, remember(viewModel) { viewModel::onEvent }, navController, viewModel.adStateFlow, remember(viewModel) { viewModel::showRewardedAd })
            // This is not inside an effect, so it runs on every composition of this body, after
            // HomeScreen, each time reporting "Home" with true.
            reportScreen("Home", true)
        }
        else -> {
            val viewModel = viewModel as SignInViewModel
            // A new LoginRegisterRouteContent is built on each composition and called inline with
            // this body's scope and entry, the current composer and a changed value of 0.
            val loginRegisterViewModel = callback as LoginRegisterViewModel
            // The sign-in route's content stands in full as LoginRegisterRouteContent (sign-in graph).
            LoginRegisterRouteContent(viewModel, loginRegisterViewModel, navController).invoke(scope, entry, currentComposer, 0)
        }
    }
}

    /**
     * The stored lambda is reached through ComposableLambda so the explicit composer and change
     * flags are passed on to it.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
