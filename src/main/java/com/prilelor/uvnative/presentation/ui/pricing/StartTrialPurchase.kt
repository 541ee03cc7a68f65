package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prilelor.uvnative.data.entity.pricing.Plan

/**
 * Confirms the trial sheet: pays for the selected plan (the given one when none is selected)
 * and closes the sheet. Without an activity nothing is sent.
 */
fun startTrialPurchase(
    plansState: State<PlansState>,
    plan: Plan,
    activity: Activity?,
    onEvent: (PlansEvent) -> Unit,
    showSheet: MutableState<Boolean>,
) {
    val selected = plansState.value.selectedItem ?: plan
    if (activity != null) {
        onEvent(PlansEvent.Pay(activity, selected, true))
    }
    showSheet.value = false
}

internal fun openTermsOfUse(context: Context, state: PlansState) {
    openLink(context, state.termsUrl)
}

internal fun openPrivacyPolicy(context: Context, state: PlansState) {
    openLink(context, state.privacyUrl)
}

// A missing link opens nothing.
private fun openLink(context: Context, url: String?) {
    if (url.isNullOrBlank()) return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
