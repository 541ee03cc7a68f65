/*
 * Connects the plans UI to PlansViewModel. PlansRoute maps each PlansEvent to a view-model call or
 * a direct copy-edit of uiState. PlansScreen renders the body and reacts to two state flags. A Pay
 * event either opens the login sheet or starts createOrder. A true rePay flag makes PlansScreen
 * send Pay again, and a true alreadyPremium flag closes the plan list.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.pricing.Plan
import io.soltarel.analytics.events.SyraniaScreen
import io.soltarel.analytics.events.TrialPlanClick

@Composable
internal fun PlansRoute(modifier: Modifier = Modifier, model: PlansViewModel = hiltViewModel(), navController: NavController) {

    val state = model.state
    val uiState = model.uiState

    // Every PlansEvent goes through this one handler. Fields are updated with copy(), so
    // uiState.value is replaced with a new PlansState each time.
    val onEvent: (PlansEvent) -> Unit = { event ->
        when (event) {
            is PlansEvent.OnPlanSelect -> {
                model.selectPlan(plan = event.plan)
            }

            is PlansEvent.Pay -> {
                // While a payment is loading, further Pay events do nothing, so repeated taps
                // cannot start a second order.
                if (!uiState.value.payLoading) {
                    // Clears rePay first so the rePay effect in PlansScreen does not send the same
                    // Pay again.
                    uiState.value = uiState.value.copy(rePay = false)
                    // Guest users only get the login sheet and no order is created, but the
                    // trial-click check below still runs for them.
                    if (model.loginManager.isGuessMode()) {
                        model.loginManager.showLoginSheet.value = true
                    } else {
                        // Marks the payment as loading and clears the previous error before
                        // createOrder, which blocks re-entry at the check above.
                        uiState.value = uiState.value.copy(payLoading = true, payError = "")
                        model.createOrder(event.plan, event.activity)
                    }
                    // Only user-initiated payments are tracked, and eligibility is checked against
                    // uiState's selectedItem rather than event.plan. A retry sent with
                    // isUserInitiated = false is therefore never logged.
                    if (event.isUserInitiated && uiState.value.isTrialEligibleFor(uiState.value.selectedItem)) {
                        // The platform string, the "2.14.4" string and whether the plan has a
                        // specialOffer are passed as they stand.
                        model.analyticsHelper.trackEvent(
                            TrialPlanClick(
                                PlansReferrer.screen.name,
                                event.plan.mainPriceAmount,
                                event.plan.id,
                                "Android",
                                "2.14.4",
                                event.plan.specialOffer != null
                            )
                        )
                    }
                }
            }

            PlansEvent.OnDismissBottomSheet -> {
                uiState.value = uiState.value.copy(shouldShowFixInPlayStoreBottomSheet = false)
            }

            // Dismissing the retry sheet only clears isPaymentVerificationPending and does nothing
            // else.
            PlansEvent.OnDismissRetryBottomSheet -> {
                uiState.value = uiState.value.copy(isPaymentVerificationPending = false)
            }

            PlansEvent.Retry -> {
                model.getPlans()
            }

            PlansEvent.Rsync -> {
                model.rsyncWithServer()
            }
        }
    }

    PlansScreen(
        modifier = modifier,
        state = state,
        onPlanSelect = { model.selectPlan(it) },
        onEvent = onEvent,
        navController = navController
    )
}

@Suppress("FunctionName")
@Composable
internal fun PlansScreen(modifier: Modifier, state: State<PlansState>, onPlanSelect: (Plan) -> Unit, onEvent: (PlansEvent) -> Unit, navController: NavController) {
    TrackScreenViewEvent(name = AppScreenName.Screen(screen = SyraniaScreen.PLAN_LIST))
    val analyticsHelper = LocalAnalyticsHelper.current

    // Null when the composition's context is not an Activity.
    val context = LocalContext.current as? Activity

    // Keyed on rePay, so it runs again each time the flag flips. On false → true it sends a
    // non-user Pay for the selected plan. The Pay handler then sets rePay back to false, which
    // reruns this effect, and that second run does nothing.
    LaunchedEffect(state.value.rePay) {
        if (state.value.rePay)
            onEvent(PlansEvent.Pay(context!!, state.value.selectedItem!!, false))
    }
    // When alreadyPremium turns true, pops the back stack up to and including the "plan_list"
    // route, leaving the plans flow.
    LaunchedEffect(state.value.alreadyPremium) {
        if (state.value.alreadyPremium) {
            navController.popBackStack(route = "plan_list", inclusive = true)
        }
    }
    // Back always pops exactly one entry, whatever state the screen is in.
    BackHandler(
        enabled = true,
        onBack = {
            navController.popBackStack()
        }
    )
    Scaffold(modifier = modifier, containerColor = AppTheme.colors.background) {
        PlansScreenBody(
            state = state,
            onEvent = onEvent,
            navController = navController,
            onPlanSelect = onPlanSelect
        )
    }
}
