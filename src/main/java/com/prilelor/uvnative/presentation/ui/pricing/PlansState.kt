/*
 * Holds the immutable UI state for the plans screen: plan data, selection, payment progress and
 * flags, purchase results and trial details. Screens read it and replace it with copy() on each
 * change.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import com.android.billingclient.api.Purchase
import com.prilelor.uvnative.data.entity.pricing.Plan
import com.prilelor.uvnative.data.entity.pricing.PlansResponse

data class PlansState(
    val isLoading: Boolean,
    val data: PlansResponse,
    val error: String,
    val selectedItem: Plan?,
    val trialPlanId: String?,
    val privacyUrl: String?,
    val termsUrl: String?,
    val payLoading: Boolean,
    val payError: String,
    val alreadyPremium: Boolean,
    val failedPurchase: Purchase?,
    val successPurchase: Purchase?,
    val failedRetryCount: Int,
    val rePay: Boolean,
    val isTrialEligible: Boolean,
    val trialCurrency: String,
    val shouldShowFixInPlayStoreBottomSheet: Boolean,
    val isPaymentVerificationPending: Boolean
) {
    /**
     * All three must hold. For example, with isTrialEligible true, trialPlanId "a" and a selected
     * plan with googleProductId "a", this returns true. With no selected plan it returns false,
     * because the safe call gives null and a non-null trialPlanId never equals null.
     */
    fun isTrialEligibleFor(selectedItem: Plan?): Boolean {
        return isTrialEligible && trialPlanId != null && trialPlanId == selectedItem?.googleProductId
    }
}
