/*
 * One subscription history entry: plan, type, status, validity dates and plan name, all nullable
 * strings.
 */
package com.prilelor.uvnative.data.entity.billing

data class SubscriptionHistory (
    val planId: String? = null,
    val type: String? = null,
    val status: String? = null,
    val validFromDate: String? = null,
    val validUntilDate: String? = null,
    val planName: String? = null
)
