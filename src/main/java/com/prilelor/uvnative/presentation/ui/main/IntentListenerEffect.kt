/*
 * Acts as a DisposableEffect body that routes the activity's new intents to deep-link navigation
 * while the effect stays in the composition.
 */
package com.prilelor.uvnative.presentation.ui.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController

class IntentListenerEffect(private val activity: MainActivity, private val navController: NavHostController) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = DeepLinkIntentConsumer(scope, navController)

        activity.addOnNewIntentListener(listener)

        // The exact listener instance must be removed on dispose, or a disposed effect would keep
        // navigating the controller.
        return scope.onDispose {
            activity.removeOnNewIntentListener(listener)
        }
    }
}
