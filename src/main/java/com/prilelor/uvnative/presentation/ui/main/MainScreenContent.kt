package com.prilelor.uvnative.presentation.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.prilelor.uvnative.presentation.nav_graph.AppNavHost

class MainScreenContent(private val navController: NavHostController, private val activity: MainActivity) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(values: PaddingValues) {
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
}
