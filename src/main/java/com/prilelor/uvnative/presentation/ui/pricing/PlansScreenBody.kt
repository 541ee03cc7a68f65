/*
 * Renders the plans screen from a PlansState it only reads; user actions go out as PlansEvents,
 * except plan taps, which go through onPlanSelect. Loading takes precedence over an error, and an
 * error over the content. The on-hold and payment-verification sheets are checked after that
 * choice, so each can open over whichever body is shown, and both can be open together.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.prilelor.uvnative.data.entity.pricing.Plan
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.components.Loading
import com.prilelor.uvnative.presentation.ui.pricing.checkout.RetryBottomSheetContent
import com.soltarel.R
import com.syrania.library.designsystem.theme.AppTheme

/**
 * Body of the plans screen: loading, the error page with retry, or the features, the plan list
 * and the pay button; plus the on-hold and payment-verification sheets the state asks for.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlansScreenBody(
    state: State<PlansState>,
    onEvent: (PlansEvent) -> Unit,
    navController: NavController,
    onPlanSelect: (Plan) -> Unit,
) {
    // The safe cast leaves activity null when the composition's context is not an Activity; the
    // pay button is then disabled, since the Pay event needs one.
    val activity = LocalContext.current as? Activity
    val value = state.value
    when {
        value.isLoading -> Loading()

        // Any non-empty error text replaces the whole body with the error page, whose retry sends
        // PlansEvent.Retry.
        value.error.isNotEmpty() -> {
            val errorContent = pricingErrorContent { onEvent(PlansEvent.Retry) }
            // pricingErrorContent returns content that takes padding; empty PaddingValues adds no
            // insets here.
            errorContent(PaddingValues())
        }

        else -> Box(modifier = Modifier.fillMaxSize()) {
            SyraniaBackground()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Computed once from the selected plan and used twice: for the trial header above
                // the features and for the button text below.
                val trialSelected = value.isTrialEligibleFor(value.selectedItem)
                PlansFeatures(properties = value.data.pageProperties, showTrialHeader = trialSelected)
                Spacer(Modifier.height(24.dp))
                // Each plan gets its own eligibility check, so trial can show on some plans and
                // not on others; taps go to onPlanSelect, not through onEvent.
                value.data.plans.forEach { plan ->
                    PlanItem(
                        item = plan,
                        isTrialVisible = value.isTrialEligibleFor(plan),
                        onPlanSelected = onPlanSelect
                    )
                    Spacer(Modifier.height(16.dp))
                }
                Spacer(Modifier.height(8.dp))
                val selected = value.selectedItem
                // Enabled only with a selected plan, an Activity and no payment running; onClick
                // checks the plan and activity again before sending Pay with true as its third
                // argument.
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (trialSelected) {
                        // The trial label is formatted with value.trialCurrency, which the
                        // ViewModel keeps in step with the trial state.
                        stringResource(R.string.try_for_0_00_, value.trialCurrency)
                    } else {
                        stringResource(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case)
                    },
                    enabled = selected != null && activity != null && !value.payLoading,
                    isLoading = value.payLoading,
                    onClick = {
                        if (selected != null && activity != null) {
                            onEvent(PlansEvent.Pay(activity, selected, true))
                        }
                    }
                )
                // A payment error appears under the button while the plans stay visible, unlike a
                // load error, which replaces the whole body.
                if (value.payError.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = value.payError,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.error,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.bodySmall
                    )
                }
                Spacer(Modifier.height(32.dp))
            }
        }
    }

    // Swiping the sheet away and the sheet's own dismiss action send the same OnDismissBottomSheet
    // event.
    if (value.shouldShowFixInPlayStoreBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { onEvent(PlansEvent.OnDismissBottomSheet) },
            containerColor = AppTheme.colors.sheetBackground
        ) {
            SubscriptionOnHoldBottomSheet(onDismiss = { onEvent(PlansEvent.OnDismissBottomSheet) })
        }
    }

    // A purchase the server could not verify yet: the sheet offers to send it again.
    if (value.isPaymentVerificationPending) {
        // This sheet has its own dismiss event, so closing it does not clear the on-hold flag, and
        // the reverse holds too.
        ModalBottomSheet(
            onDismissRequest = { onEvent(PlansEvent.OnDismissRetryBottomSheet) },
            containerColor = AppTheme.colors.sheetBackground
        ) {
            // Retry sends PlansEvent.Rsync; dismissing the sheet instead sends
            // OnDismissRetryBottomSheet.
            RetryBottomSheetContent(onRetry = { onEvent(PlansEvent.Rsync) })
        }
    }
}
