package com.prilelor.uvnative.data.entity.profile

/**
 * value is the "state" string of the profile's subscription as the server sends it.
 */
enum class SubscriptionState(val value: String) {
    ACTIVE("active"),
    PREMIUM("premium"),
    EXPIRED("expired"),
    EXPIRED_SOON("expired_soon"),
    CANCELLED("cancelled"),
    PAYMENT_ISSUE("payment_issue"),
    BILLING_ISSUE("billing_issue")
}
