/*
 * Renders the paywall and hosts it in navigation. PaywallScreenRoute gets a PaywallViewModel
 * through Hilt and forwards each ON_RESUME lifecycle event to it as PaywallEvent.ViewResume. It
 * navigates to "home_page" when the state asks for it, then hands the view model's uiState and
 * onEvent to PaywallScreen. PaywallScreen shows a loading indicator while loading, otherwise picks
 * a paywall layout from the page variant and passes each layout the same trial eligibility and
 * trial currency text.
 */
package com.prilelor.uvnative.presentation.ui.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.Loading
import com.prilelor.uvnative.presentation.ui.paywall.daynamic_paywall.DynamicPaywallScreen
import com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall.PaywallFeatureListPage
import com.prilelor.uvnative.presentation.ui.paywall.rated_paywall.RatedPayWallScreen

@Composable
fun PaywallScreen(
    screenState: State<PaywallState>,
    modifier: Modifier,
    navController: NavController,
    onEvent: (PaywallEvent) -> Unit,
) {
    // While isLoading is true the page variant is never read, so any page already held stays
    // hidden.
    if (screenState.value.isLoading) {
        Loading()
    } else {
        // Binding page lets each branch read the smart-cast variant; only the feature list layout
        // also gets onEvent and the guest flag.
        when (val page = screenState.value.page) {
            is PaywallContent.FeatureList -> {
                PaywallFeatureListPage(
                    modifier = modifier,
                    navController = navController,
                    state = page,
                    isFree = screenState.value.isGuest,
                    onEvent = onEvent,
                    hasFreeTrial = screenState.value.isTrialEligible,
                    price = screenState.value.trialCurrency
                )
            }

            is PaywallContent.Rated -> {
                RatedPayWallScreen(
                    modifier = modifier,
                    navController = navController,
                    data = page.data,
                    trialEnabled = screenState.value.isTrialEligible,
                    priceText = screenState.value.trialCurrency
                )
            }

            is PaywallContent.Dynamic -> {
                DynamicPaywallScreen(
                    modifier = modifier,
                    navController = navController,
                    page = page.data,
                    isTrial = screenState.value.isTrialEligible,
                    price = screenState.value.trialCurrency
                )
            }

            // Empty content still shows the dynamic layout with a null page rather than a blank
            // screen.
            PaywallContent.Empty -> {
                DynamicPaywallScreen(
                    modifier = modifier,
                    navController = navController,
                    page = null,
                    isTrial = screenState.value.isTrialEligible,
                    price = screenState.value.trialCurrency
                )
            }
        }
    }
}

@Composable
fun PaywallScreenRoute(
    modifier: Modifier = Modifier,
    viewModel: PaywallViewModel = hiltViewModel(),
    navController: NavController
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
    // removed.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onEvent(PaywallEvent.ViewResume)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the effect leaves composition stops resume events reaching
        // the view model afterwards.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Leaves the paywall for the home page once the view model flags it
    LaunchedEffect(viewModel.uiState.value.shouldNavigateToHome) {
        // The key also changes when the flag turns false, so the effect rechecks it and navigates
        // only when true.
        if (viewModel.uiState.value.shouldNavigateToHome) {
            navController.navigate("home_page") {
                // Popping up to and including the navigation graph removes the paywall from the
                // back stack, so Back from home does not return here.
                popUpTo(R.id.navigation) {
                    inclusive = true
                }
            }
        }
    }
    PaywallScreen(
        screenState = viewModel.uiState,
        modifier = modifier,
        onEvent = viewModel::onEvent,
        navController = navController
    )
}
