/*
 * Holds the order, product, offer and base plan identifiers, plus an oldPurchaseToken that is null
 * by default.
 */
package com.prilelor.uvnative.presentation.ui.pricing

data class StartBuyParams(
    val orderId: String,
    val productId: String,
    val serverOfferId: String,
    val basePlanId: String,
    val oldPurchaseToken: String? = null
)
