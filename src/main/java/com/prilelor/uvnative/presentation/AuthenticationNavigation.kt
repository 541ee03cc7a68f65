/*
 * Adds the sign-in flow to an enclosing navigation graph as one nested graph. Each of the four
 * routes gets deep links built from its own name with no arguments, and content wrapped through
 * composableLambdaInstance and asDestinationContent. Every route receives the same
 * LoginRegisterViewModel and NavHostController, so the screens share that state and navigate
 * through one controller. The nested graph is attached to the receiver only at the end, after all
 * routes are on it.
 */
package com.prilelor.uvnative.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.prilelor.uvnative.presentation.nav_graph.AuthEmailRouteContent
import com.prilelor.uvnative.presentation.nav_graph.AuthStepRouteContent
import com.prilelor.uvnative.presentation.nav_graph.LoginRegisterRouteContent
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel
import com.prilelor.uvnative.presentation.ui.onboarding.google_auth.SignInViewModel
import com.prilelor.uvnative.util.buildDeepLinks
import unnamed.asDestinationContent

/**
 * The sign-in graph hosted by the login sheet: nested route "authentication_route" with start
 * "login_register", and the routes "auth_otp", "auth_invite_code" and "auth_email" (the same graph
 * as androidx.lifecycle.compose.b_2 kind 1). Titles inside the sheet are not reported.
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.authenticationNavigation(
    loginRegisterViewModel: LoginRegisterViewModel,
    localNavController: NavHostController,
    signInViewModel: SignInViewModel,
) {
    // Ignores both of its arguments; the two step routes take it as their title callback.
    val onTitle: (String, Boolean) -> Any? = { _, _ -> Unit }
    // Uses the receiver's navigator provider; the start route named here is the first one
    // registered below.
    val authGraph = NavGraphBuilder(provider, "login_register", "authentication_route")
    authGraph.composable(
        "login_register",
        deepLinks = buildDeepLinks("login_register", emptyMap()),
        content = composableLambdaInstance(
            -968067296,
            true,
            LoginRegisterRouteContent(signInViewModel, loginRegisterViewModel, localNavController)
        ).asDestinationContent()
    )
    // Shares its content class with auth_invite_code; only the last argument differs, 0 here and 1
    // there.
    authGraph.composable(
        "auth_otp",
        deepLinks = buildDeepLinks("auth_otp", emptyMap()),
        content = composableLambdaInstance(
            -903575081,
            true,
            AuthStepRouteContent(loginRegisterViewModel, localNavController, onTitle, 0)
        ).asDestinationContent()
    )
    authGraph.composable(
        "auth_invite_code",
        deepLinks = buildDeepLinks("auth_invite_code", emptyMap()),
        content = composableLambdaInstance(
            -734323496,
            true,
            AuthStepRouteContent(loginRegisterViewModel, localNavController, onTitle, 1)
        ).asDestinationContent()
    )
    authGraph.composable(
        "auth_email",
        deepLinks = buildDeepLinks("auth_email", emptyMap()),
        content = composableLambdaInstance(
            -565071911,
            true,
            AuthEmailRouteContent(loginRegisterViewModel, localNavController)
        ).asDestinationContent()
    )
    // Builds the nested graph from authGraph and adds it to the receiver, so every route must be
    // added to authGraph before this call.
    destination(authGraph)
}
