/*
 * Lists the actions the pricing UI sends through its onEvent callback: picking a plan, paying with
 * an activity, retrying, and closing either bottom sheet.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import com.prilelor.uvnative.data.entity.pricing.Plan

sealed class PlansEvent {
    data class OnPlanSelect(val plan: Plan) : PlansEvent()
    data class Pay(val activity: Activity, val plan: Plan, val isUserInitiated: Boolean) :
        PlansEvent()

    object Rsync : PlansEvent()
    data object Retry : PlansEvent()
    data object OnDismissBottomSheet : PlansEvent()
    data object OnDismissRetryBottomSheet : PlansEvent()
}
