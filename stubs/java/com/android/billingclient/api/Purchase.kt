/*
 * Stand-in for Google Play Billing's purchase and product records (com.android.billingclient:billing), as the
 * stand-in store (StandInBilling) hands them out. Only the members the app calls.
 */
package com.android.billingclient.api

class Purchase internal constructor(
    val purchaseToken: String,
    val products: List<String>,
    val productType: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
    val accountIdentifiers: AccountIdentifiers?,
) {
    internal fun acknowledged() = Purchase(purchaseToken, products, productType, purchaseState, true, accountIdentifiers)

    override fun toString() = "Purchase(products=$products, state=$purchaseState, acknowledged=$isAcknowledged)"

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class AccountIdentifiers internal constructor(val obfuscatedAccountId: String?)

/** A product as the store describes it. The stand-in store knows no offers or prices, so it lists none. */
class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val formattedPrice: String,
        val billingPeriod: String,
        val recurrenceMode: Int,
    )

    object RecurrenceMode {
        const val INFINITE_RECURRING = 1
    }
}
