/*
 * Mirrors one plan as Gson reads it from JSON, with every field nullable so that absent keys
 * become null. The mapper in PlanDtoKt turns it into a Plan entity and fills each null with a
 * default. Most Kotlin names match their JSON keys, but two are renamed.
 */
package com.prilelor.uvnative.data.remote.dto.pricing

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys playSkuId and playBasePlanId land in skuId and basePlanId. toPlan uses skuId as
 * the product id and falls back to planDetailsId when skuId is null. savePercentagePrefixText is
 * the one field whose null reaches Plan unchanged.
 */
data class PlanDto(
    @SerializedName("billingCycleText") var billingCycleText: String?,
    @SerializedName("discountedPrice") var discountedPrice: String?,
    @SerializedName("displayPricePerDuration") var displayPricePerDuration: String?,
    @SerializedName("displayPricePerDurationType") var displayPricePerDurationType: String?,
    @SerializedName("duration") var duration: String?,
    @SerializedName("extraDuration") var extraDuration: String?,
    @SerializedName("id") var id: String?,
    @SerializedName("index") var index: Int?,
    @SerializedName("isDefault") var isDefault: Boolean?,
    @SerializedName("maxConnections") var maxConnections: Int?,
    @SerializedName("orderTimeout") var orderTimeout: Int?,
    @SerializedName("planDetailsId") var planDetailsId: String?,
    @SerializedName("protocols") var protocols: List<String>?,
    @SerializedName("savePercentage") var savePercentage: Int?,
    @SerializedName("serversCount") var serversCount: Int?,
    @SerializedName("name") var name: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("savePercentagePrefixText") var savePercentagePrefixText: String?,
    @SerializedName("specialOffer") var specialOffer: SpecialOfferDto?,
    @SerializedName("totalPrice") var totalPrice: Double?,
    @SerializedName("displayTotalPrice") var displayTotalPrice: String?,
    @SerializedName("durationType") var durationType: String?,
    @SerializedName("durationCount") var durationCount: Int?,
    @SerializedName("displayDuration") var displayDuration: String?,
    @SerializedName("playSkuId") var skuId: String?,
    @SerializedName("playBasePlanId") var basePlanId: String?
)
