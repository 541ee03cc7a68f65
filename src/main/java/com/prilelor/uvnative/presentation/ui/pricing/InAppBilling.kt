package com.prilelor.uvnative.presentation.ui.pricing

import com.android.billingclient.api.ProductDetails

/**
 * Returns `true` if this subscription offer has a pricing phase with a zero price
 * and recurrence mode `2`, which is treated as a free trial.
 */
fun ProductDetails.SubscriptionOfferDetails.hasFreeTrial(): Boolean {
    val phases = pricingPhases.pricingPhaseList
    if (phases.isEmpty()) return false
    return phases.any {
        // One phase must meet both conditions; a zero-price phase with another recurrence mode
        // does not count.
        it.priceAmountMicros == 0L && it.recurrenceMode == 2
    }
}
