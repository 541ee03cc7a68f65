/*
 * Converts a PlanDto into a Plan, replacing each missing value with a fixed default so that Plan
 * gets non-null values in all but a few slots. It passes arguments by position, so their order
 * must follow Plan's constructor. Some slots always get constants: empty strings, nulls, false and
 * the currency "USD". displayTotalPrice fills two slots.
 */
@file:JvmName("PlanDtoKt")

package com.prilelor.uvnative.data.remote.dto.pricing

import com.prilelor.uvnative.data.entity.pricing.Plan
import com.prilelor.uvnative.data.entity.pricing.SpecialOffer

fun PlanDto.toPlan(): Plan {
    // Falls back from skuId to planDetailsId, then to "". For example, skuId null and
    // planDetailsId "p1" give "p1".
    val productId = skuId ?: planDetailsId ?: ""
    // Null becomes "", and surrounding whitespace is trimmed, so "  base  " becomes "base".
    val basePlanIdValue = (basePlanId ?: "").trim()

    val safeSavePercentage = savePercentage ?: 0
    // A missing duration type and count mean one month.
    val safeDurationType = durationType ?: "MONTH"
    val safeDurationCount = durationCount ?: 1
    val safeTotalPrice = totalPrice ?: 0.0
    val safeDisplayTotalPrice = displayTotalPrice ?: ""
    val safeBillingCycleText = billingCycleText ?: ""
    val safeDisplayDuration = displayDuration ?: ""
    val safeDiscountedPrice = discountedPrice ?: ""
    val safeDisplayPricePerDuration = displayPricePerDuration ?: ""
    val safeDisplayPricePerDurationType = displayPricePerDurationType ?: ""
    val safeDuration = duration ?: ""
    val safeExtraDuration = extraDuration ?: ""
    val safeId = id ?: ""
    // Index, connections, timeout and server count default to 1, not 0.
    val safeIndex = index ?: 1
    val safeIsDefault = isDefault ?: false
    val safeMaxConnections = maxConnections ?: 1
    val safeOrderTimeout = orderTimeout ?: 1
    val safePlanDetailsId = planDetailsId ?: ""
    val safeProtocols = protocols ?: emptyList()
    val safeServersCount = serversCount ?: 1
    // A missing name uses the duration text instead.
    val safeName = name ?: duration ?: ""
    val safeDescription = description ?: ""
    // Stays nullable, unlike the other strings.
    val safeSavePercentagePrefixText = savePercentagePrefixText

    // The special offer's expiry is now plus remainingSeconds in milliseconds: 90 seconds gives
    // now + 90000. A null remainingSeconds gives now, and a missing offer gives null.
    return Plan(
        productId,
        basePlanIdValue,
        safeDurationType,
        safeDurationCount,
        safeTotalPrice,
        safeDisplayTotalPrice,
        "",
        "",
        null,
        "",
        null,
        safeDisplayDuration,
        safeBillingCycleText,
        safeDiscountedPrice,
        safeDisplayPricePerDuration,
        safeDisplayPricePerDurationType,
        safeDuration,
        safeExtraDuration,
        safeId,
        safeIndex,
        safeIsDefault,
        safeMaxConnections,
        safeOrderTimeout,
        safePlanDetailsId,
        safeProtocols,
        safeSavePercentage,
        safeServersCount,
        safeDisplayTotalPrice,
        false,
        safeName,
        safeDescription,
        safeSavePercentagePrefixText,
        specialOffer?.let { specialOfferDto ->
            SpecialOffer(
                specialOfferDto.title ?: "",
                specialOfferDto.subtitle ?: "",
                specialOfferDto.imageUrl ?: "",
                System.currentTimeMillis() +
                    ((specialOfferDto.remainingSeconds ?: 0L) * 1000),
                ""
            )
        },
        "USD"
    )
}
