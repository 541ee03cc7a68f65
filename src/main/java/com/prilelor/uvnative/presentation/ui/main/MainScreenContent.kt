package com.prilelor.uvnative.presentation.ui.main

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.prilelor.uvnative.presentation.nav_graph.AppNavHost

// Built like the tree's other content lambdas: invoke takes the composer and changed flags (a
// class whose supertype is a @Composable function type gets no erased invoke bridge).
@Suppress("UNCHECKED_CAST")
class MainScreenContent(private val navController: NavHostController, private val activity: MainActivity) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable (PaddingValues) -> Unit = { values ->
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // remember keeps one no-op lambda across recompositions, so AppNavHost always gets the
            // same callback instance, and both its arguments are ignored.
            AppNavHost(
                navController = navController,
                homeViewModel = activity.homeViewModel,
                mainViewModel = activity.mainViewModel,
                remember { { _, _ -> } }
            )
        }
    }

    override fun invoke(values: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(values, composer, changed)
    }
}
