/*
 * Immutable record grouping the offer, order, package, product and subscription identifiers of a
 * purchase.
 */
package com.prilelor.uvnative.data.entity.payment

data class PurchaseResponse(
    val offerId: String,
    val orderId: String,
    val packageName: String,
    val productId: String,
    val subscriptionId: String,
)
