/*
 * Shows the pricing screen for a single plan inside a Scaffold. It always selects the first plan,
 * creates a sheet state that opens fully, keeps a visibility flag that starts false, and passes
 * these and the host activity to PricingComposable. The select and buy callbacks are passed
 * through unchanged.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.prilelor.uvnative.data.entity.pricing.Plan

@Composable
fun SoloPlan(
    modifier: Modifier,
    state: State<PlansState>,
    onPlanSelect: (plan: Plan) -> Unit,
    onBuyClick: () -> Unit
) {
    // first() throws NoSuchElementException when the plan list is empty, so state must hold at
    // least one plan.
    val selectedPlan = state.value.data.plans.first()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isBottomSheetVisible = remember { mutableStateOf(false) }
    // The cast throws if no activity hosts this composition and LocalActivity is null.
    val activity = LocalActivity.current as Activity
    Scaffold(
        content = {
            PricingComposable(
                sheetState = sheetState,
                modifier = modifier,
                isBottomSheetVisible = isBottomSheetVisible,
                state = state,
                selectedPlan = selectedPlan,
                activity = activity,
                onPlanSelect = onPlanSelect,
                onBuyClick = onBuyClick
            )
        }
    )
}
