package com.prilelor.uvnative.presentation.nav_graph

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.dispatch.ActionDispatcher
import com.prilelor.analytics.AnalyticsHelper
import io.soltarel.analytics.events.FreemiumNotifClick
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The effect behind route "home/freemium_notif_click" (the disconnect notification's link): reports
 * the click, then goes to the home page, popping this route so back does not return to it.
 */
class FreemiumNotifClickEffect(
    private val analyticsHelper: AnalyticsHelper,
    private val navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        analyticsHelper.trackEvent(FreemiumNotifClick)
        navController.navigate("home_page", ActionDispatcher(18) as NavOptionsBuilder.() -> Unit)
        return Unit
    }
}
