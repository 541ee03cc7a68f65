/*
 * Renders a dynamic paywall page in a Scaffold with the theme background and reports analytics for
 * it. It logs a screen view named after the page and sends one show event with the page title. It
 * then passes the page, trial flag, price and analytics helper to DynamicPaywallContent, whose
 * returned function receives the Scaffold padding.
 */
package com.prilelor.uvnative.presentation.ui.paywall.daynamic_paywall

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.paywall.DynamicPage

import io.soltarel.analytics.events.DynamicPaywallShow

@Composable
fun DynamicPaywallScreen(
    modifier: Modifier,
    navController: NavController,
    page: DynamicPage?,
    isTrial : Boolean,
    price: String?
) {
    // A null page is tracked under the name "default".
    TrackScreenViewEvent(name = AppScreenName.DynamicPaywall(page?.name ?: "default"))
    val analyticsHelper = LocalAnalyticsHelper.current
    val context = LocalContext.current


    // Keyed on Unit, so the show event fires once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        analyticsHelper.trackEvent(
            event = DynamicPaywallShow(
                paywallName = page?.title ?: ""
            )
        )
    }

    Scaffold(
        modifier = modifier,
        containerColor = AppTheme.colors.background,
    ) { paddingValues ->
        DynamicPaywallContent(
            navController= navController,
            page= page,
            isTrial= isTrial,
            price= price.orEmpty(),
            analytics= analyticsHelper
        )(paddingValues)
    }
}
