package com.prilelor.uvnative.presentation.ui.subscription

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.prilelor.uvnative.presentation.ui.home.home.HomeActionInvoker
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName
import com.prilelor.analytics.trackPremiumClick
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.ui.pricing.PlansReferrer
import com.soltarel.R
import com.syrania.library.designsystem.theme.AppTheme
import io.soltarel.analytics.events.SyraniaScreen

/**
 * Rows of the subscriptions list: five placeholders while loading, else the active subscription
 * and the disused ones, each opening its detail page.
 */
fun LazyListScope.subscriptionItems(state: SubscriptionsState, navController: NavController) {
    if (state.isLoading) {
        items(5) {
            SubscriptionsPlaceholder()
            Spacer(Modifier.height(16.dp))
        }
        return
    }
    val page = state.page
    page?.activeSubscription?.let { active ->
        item { SubscriptionsSectionTitle(stringResource(R.string.active_subscription)) }
        item {
            SubscriptionItem(active, isActive = true, onAction = { SubscriptionNavigationHandler(navController, 0).invoke(it) })
            Spacer(Modifier.height(16.dp))
        }
    }
    val inactive = page?.inactiveSubscriptions.orEmpty()
    if (inactive.isNotEmpty()) {
        item { SubscriptionsSectionTitle(stringResource(R.string.disused_subscriptions)) }
    }
    items(inactive.size) { index ->
        SubscriptionItem(inactive[index], onAction = { SubscriptionNavigationHandler(navController, 0).invoke(it) })
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun SubscriptionsSectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.label,
        style = AppTheme.typography.title
    )
    Spacer(Modifier.height(16.dp))
}

/**
 * Opens the plans list from the subscriptions pages, recorded as a premium click there.
 */
fun openSubscriptionPlans(analyticsHelper: AnalyticsHelper, navController: NavController) {
    val screen = AppScreenName.Screen(SyraniaScreen.MANAGE_SUBSCRIPTIONS)
    PlansReferrer.screen = screen
    navController.navigate("plan_list")
    trackPremiumClick(analyticsHelper, screen)
}

/**
 * Rows of the subscription detail page: the general details, the transactions, and the
 * cancel/refund button when the server offers a refund.
 */
fun LazyListScope.subscriptionDetailItems(
    state: SubscriptionDetailState,
    innerPadding: PaddingValues,
    showBottomSheet: MutableState<Boolean>,
) {
    item { GeneralDetailsItem(state) }
    items(state.page?.transactions?.size ?: 0, itemContent = subscriptionTransactionItems(state))
    if (state.page?.shouldShowRefund == true) {
        item {
            CustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.subscription_general_cta_cancel_subscription_refund_cancel_subscription_refund_title_case),
                onClick = { showBottomSheet.value = true }
            )
            Spacer(Modifier.height(innerPadding.calculateBottomPadding()))
        }
    }
}

/**
 * Refund sheet of the detail page: keeping closes it; cancelling opens where the subscription is
 * managed, the Stripe portal when the server gives one, else the Play Store's subscriptions page.
 */
@Composable
fun SubscriptionDetailSheetContent(
    context: Context,
    state: SubscriptionDetailState,
    showBottomSheet: MutableState<Boolean>,
) {
    RefundBottomSheet(
        onRefund = { HomeActionInvoker(context, state, showBottomSheet, 6).invoke() },
        onKeep = { showBottomSheet.value = false }
    )
}
