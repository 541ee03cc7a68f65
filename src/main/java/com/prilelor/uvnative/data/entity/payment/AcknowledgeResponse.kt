/*
 * Immutable record holding currency, price in micros, and transaction and plan-subscription ids.
 */
package com.prilelor.uvnative.data.entity.payment

data class AcknowledgeResponse(
    val currency: String,
    val priceMicros: Long,
    val transactionId: String,
    val userPlanSubscriptionId: String,
)
