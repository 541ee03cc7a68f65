package com.prilelor.uvnative.data.remote.dto.subscription

import com.google.gson.annotations.SerializedName

/**
 * The reply of /users/me/sorted-subscriptions: the active subscription, if any, and a page of the
 * inactive ones.
 */
data class SubscriptionResponseDto(
    @SerializedName("activeSubscription")
    val activeSubscription: SubscriptionDto?,
    @SerializedName("inactiveSubscriptions")
    val inactiveSubscriptions: InactiveSubscriptionsDto?
)

data class InactiveSubscriptionsDto(
    @SerializedName("items")
    val items: List<SubscriptionDto>?
)
