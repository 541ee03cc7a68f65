/*
 * Describes one subscription plan as a flat immutable record of store identifiers, duration,
 * prices and display texts. Prices are mostly kept as preformatted strings; fallbackTotalPrice is
 * the only numeric price and sits beside fallbackDisplayPrice. Nullable fields mark optional parts
 * such as the discount tag and the special offer.
 */
package com.prilelor.uvnative.data.entity.pricing

data class Plan(
    val googleProductId: String,
    val playBasePlanId: String,
    val durationType: String,
    val durationCount: Int,
    val fallbackTotalPrice: Double,
    val fallbackDisplayPrice: String,
    val mainPriceText: String,
    val mainPriceAmount: String,
    val subPriceText: String?,
    val originalUiPrice: String,
    val discountTag: String?,
    val displayDuration: String,
    val billingCycleText: String,
    val discountedPrice: String,
    val displayPricePerDuration: String,
    val displayPricePerDurationType: String,
    val duration: String,
    val extraDuration: String,
    val id: String,
    val index: Int,
    val isDefault: Boolean,
    val maxConnections: Int,
    val orderTimeout: Int,
    val planDetailsId: String,
    val protocols: List<*>,
    val savePercentage: Int,
    val serversCount: Int,
    val totalPrice: String,
    val isSelect: Boolean,
    val name: String,
    val description: String,
    val savePercentagePrefixText: String?,
    val specialOffer: SpecialOffer?,
    val uiCurrencyCode: String,
)
