/*
 * Renders one lazy-list item whose kind is fixed at construction: a search field, a pricing plan
 * row or an inactive subscription row. The constructor's value and callback are untyped, and each
 * branch casts them to the types it needs. A caller must pair the variant with matching objects,
 * or the casts throw. The index passed to invoke picks the plan or subscription from the state
 * held in value.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.soltarel.R
import com.prilelor.uvnative.data.entity.pricing.Plan
import com.prilelor.uvnative.presentation.components.SyraniaSearchField
import com.prilelor.uvnative.presentation.ui.pricing.PlanItem
import com.prilelor.uvnative.presentation.ui.pricing.PlansState
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionItem
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsState

// Lazy item content: 0 = search header, 1 = plan row, otherwise a subscription row
class LocationsListItemContent(
    val variant: Int,
    val value: Any,
    val callback: Any,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                // Because generic types are erased, this cast checks only that callback is a
                // one-argument function. A mismatched parameter type fails later, when the field
                // calls it.
                val onQueryChange = callback as (String) -> Unit
                SyraniaSearchField(
                    value as String,
                    { onQueryChange.invoke(it) },
                    stringResource(R.string.servers_general_input_placeholder),
                )
            }

            1 -> {
                // The state is read on each composition, so the row follows changes to the plans.
                // The index must be within plans, or the lookup throws.
                val plansState = value as State<PlansState>
                val plan = plansState.value.data.plans[index]
                // Trial eligibility is computed per plan, so rows in the same list can show
                // different offers.
                PlanItem(
                    Modifier,
                    plan,
                    plansState.value.isTrialEligibleFor(plan),
                    { (callback as (Plan) -> Unit).invoke(it) },
                )
                // A 16dp gap follows every plan row, including the last one.
                Spacer(
                    modifier = Modifier.height(16.dp),
                )
            }

            else -> {
                // Throws IllegalArgumentException when page or inactiveSubscriptions is null. An
                // out-of-range index throws from get.
                val subscriptionsState = value as SubscriptionsState
                val subscription = subscriptionsState.page?.inactiveSubscriptions?.get(index)
                    ?: throw IllegalArgumentException("Required value was null.")
                // The value SubscriptionItem emits on click is handed straight to
                // NavController.navigate.
                SubscriptionItem(subscription) { (callback as NavController).navigate(it) }
                Spacer(
                    modifier = Modifier.height(16.dp),
                )
            }
        }
    }
}
