/*
 * Carries the order, package, product, subscription and offer identifiers returned for a purchase;
 * Gson leaves any missing key as null.
 */
package com.prilelor.uvnative.data.remote.dto.purchase

import com.google.gson.annotations.SerializedName

data class PurchaseResponseDto(

    @SerializedName("orderId")
    var orderId: String?,

    @SerializedName("packageName")
    var packageName: String?,

    @SerializedName("productId")
    var productId: String?,

    @SerializedName("subscriptionId")
    var subscriptionId: String?,

    @SerializedName("offerId")
    var offerId: String?
)
