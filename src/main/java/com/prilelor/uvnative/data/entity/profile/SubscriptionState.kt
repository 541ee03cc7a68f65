package com.prilelor.uvnative.data.entity.profile

/**
 * value is the "state" string of the profile's subscription as the server sends it.
 */
enum class SubscriptionState(val value: String) {
    ACTIVE("ACTIVE"),
    PREMIUM("PREMIUM"),
    EXPIRED("EXPIRED"),
    EXPIRED_SOON("EXPIRED_SOON"),
    CANCELLED("CANCELLED"),
    PAYMENT_ISSUE("PAYMENT_ISSUE"),
    BILLING_ISSUE("BILLING_ISSUE")
}
