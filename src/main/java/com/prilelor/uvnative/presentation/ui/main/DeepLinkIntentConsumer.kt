/*
 * Turns each new intent's data URI into a deep-link navigation on the given controller, and
 * swallows any failure, so a bad link leaves the screen where it was.
 */
package com.prilelor.uvnative.presentation.ui.main

import android.content.Intent
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.util.Consumer
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController

class DeepLinkIntentConsumer(scope: DisposableEffectScope, private val navController: NavHostController) : Consumer<Intent> {
    override fun accept(it: Intent) {
        try {
            // Intents without a data URI are ignored, and only the URI is matched because action
            // and MIME type are null.
            it.data?.let { deepLinkUri ->
                runCatching {
                    navController.navigate(
                        request = NavDeepLinkRequest(
                            uri = deepLinkUri,
                            action = null,
                            mimeType = null
                        ),
                        navOptions = null
                    )
                }
            }
        } catch (e: Exception) {
            // A broken intent must not crash the activity
        }
    }
}
