package com.prilelor.uvnative.presentation.nav_graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.dispatch.ActionDispatcher
import com.prilelor.uvnative.presentation.ui.home.HomeViewModel
import com.prilelor.uvnative.presentation.ui.main.MainViewModel
import unnamed.ScreenActionHandler

/**
 * The app's nav host. The graph is ScreenActionHandler branch 1: the nested graph "home_route"
 * (start "open", the start-up interceptor) and the top-level routes beside it. Screens change
 * without animation. onTitleChange receives each screen's title and whether it is a full page.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNavHost(
    navController: NavHostController,
    homeViewModel: HomeViewModel,
    mainViewModel: MainViewModel,
    onTitleChange: (String, Boolean) -> Unit,
) {
    // The graph builder is kept while the controller and both view models stay the same.
    val graph = remember(mainViewModel, homeViewModel, navController, onTitleChange) {
        ScreenActionHandler(mainViewModel, homeViewModel, navController, onTitleChange, 1)
    }
    NavHost(
        navController = navController,
        startDestination = "home_route",
        enterTransition = ActionDispatcher(15) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        exitTransition = ActionDispatcher(16) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        popEnterTransition = ActionDispatcher(20) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        popExitTransition = ActionDispatcher(21) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        builder = graph as NavGraphBuilder.() -> Unit,
    )
}
