/*
 * Wraps one of two navigation route bodies in a plain function object that is called with a scope,
 * a back-stack entry, a composer and change flags. The public constructor used fixes a private
 * branch number. That number picks between the email screen, fed by a LoginRegisterViewModel, and
 * the interceptor screen, fed by a MainViewModel. invoke forwards every call to the stored
 * composable lambda.
 */
package com.prilelor.uvnative.presentation.nav_graph

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.prilelor.uvnative.presentation.ui.interceptor.InterceptorScreen
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel
import com.prilelor.uvnative.presentation.ui.main.MainViewModel
import com.prilelor.uvnative.presentation.ui.onboarding.EmailScreen

@Suppress("UNCHECKED_CAST")
class EmailInterceptorComposable private constructor(private val branch: Int, private val navController: NavHostController, private val viewModel: ViewModel) : (Any?, Any?, Composer, Int) -> Unit {
    constructor(loginRegisterViewModel: LoginRegisterViewModel, navController: NavHostController) : this(0, navController, loginRegisterViewModel)
    constructor(navController: NavHostController, mainViewModel: MainViewModel) : this(1, navController, mainViewModel)
    /**
     * Branch 0 casts the stored view model to LoginRegisterViewModel and any other branch casts it
     * to MainViewModel, so each cast only holds for the view model the matching constructor
     * stored.
     */
    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ -> when (branch) {
        0 -> {
            val viewModel = viewModel as LoginRegisterViewModel
            // The onEvent reference is remembered per view model, so each recomposition passes
            // EmailScreen the same function instance.
            EmailScreen(viewModel.authState, remember(viewModel) { viewModel::onEvent }, navController)
        }
        else -> {
            InterceptorScreen(navController, viewModel as MainViewModel)
        }
    }
}

    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
