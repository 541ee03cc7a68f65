/*
 * Gson fills these two classes from a subscription detail reply, matching each property to the
 * JSON key named in its SerializedName. A property can therefore be renamed in Kotlin without
 * breaking parsing, provided the annotation keeps the key. Any key the reply lacks leaves its
 * field null rather than failing the parse.
 */
package com.prilelor.uvnative.data.remote.dto.subscription

import com.google.gson.annotations.SerializedName

/**
 * The reply of /users/me/subscriptions/{id}. All fields are nullable; price holds micros as a
 * string.
 */
data class SubscriptionDetailDto(
    @SerializedName("autoRenew")
    val autoRenew: Boolean?,
    @SerializedName("expireAtLabel")
    val expireAtLabel: String?,
    @SerializedName("expiresAt")
    val expiresAt: String?,
    @SerializedName("firstPaymentDate")
    val firstPaymentDate: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("orderType")
    val orderType: String?,
    @SerializedName("paymentMethod")
    val paymentMethod: String?,
    @SerializedName("planId")
    val planId: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusLabel")
    val statusLabel: String?,
    @SerializedName("stripePortalDetails")
    val stripePortalDetails: StripePortalDetailsDto?,
    @SerializedName("subscriptionId")
    val subscriptionId: String?,
    @SerializedName("transactions")
    val transactions: List<TransactionDto>?
)

/**
 * Holds the one link key of the nested portal object. link is null when the object arrives without
 * that key, and stripePortalDetails is null when the whole object is absent.
 */
data class StripePortalDetailsDto(
    @SerializedName("link")
    val link: String?
)
