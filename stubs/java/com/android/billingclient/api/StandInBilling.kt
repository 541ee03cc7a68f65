/*
 * The store behind the stand-in Google Play Billing client (BillingClient.kt): what Google Play would hold for this
 * device. It sells nothing and holds no purchase of its own: a test arms a purchase with buy(productId, token),
 * which puts the product on sale and makes the user pay at the next purchase flow for it. The purchases made are
 * kept per application (one per test), unacknowledged until the app acknowledges them. Nothing here makes a user
 * premium: only the app's backend does that.
 */
package com.android.billingclient.api

import android.content.Context
import java.util.WeakHashMap

object StandInBilling {
    /** Product id to the token of the purchase the user makes at the next purchase flow for it. */
    private val armed = HashMap<String, String>()
    private val onSale = HashSet<String>()
    private val held = WeakHashMap<Context, MutableList<Purchase>>()

    /** Test hook: the user will pay for [productId] at the next purchase flow, as a purchase with [purchaseToken]. */
    @JvmStatic
    @Synchronized
    fun buy(productId: String, purchaseToken: String) {
        armed[productId] = purchaseToken
        onSale += productId
    }

    /** Test hook: [productId] is on sale, but the user leaves its purchase sheet without paying (unless armed). */
    @JvmStatic
    @Synchronized
    fun sell(productId: String) {
        onSale += productId
    }

    /** True when a purchase with [purchaseToken] is held and the app acknowledged it. */
    @JvmStatic
    @Synchronized
    fun isAcknowledged(purchaseToken: String): Boolean =
        held.values.any { list -> list.any { it.purchaseToken == purchaseToken && it.isAcknowledged } }

    @Synchronized
    internal fun productDetails(products: List<QueryProductDetailsParams.Product>): List<ProductDetails> =
        products.filter { it.productId in onSale }.map { ProductDetails(it.productId, it.productType, emptyList()) }

    @Synchronized
    internal fun pay(app: Context, productId: String, accountId: String?, oldPurchaseToken: String?): Purchase? {
        val token = armed.remove(productId) ?: return null
        val purchases = held.getOrPut(app) { mutableListOf() }
        // A replacement ends the old subscription.
        if (oldPurchaseToken != null) purchases.removeAll { it.purchaseToken == oldPurchaseToken }
        return Purchase(token, listOf(productId), BillingClient.ProductType.SUBS, Purchase.PurchaseState.PURCHASED, false, AccountIdentifiers(accountId))
            .also { purchases += it }
    }

    @Synchronized
    internal fun purchases(app: Context, productType: String): List<Purchase> =
        held[app].orEmpty().filter { it.productType == productType }

    @Synchronized
    internal fun acknowledge(app: Context, purchaseToken: String): Int {
        val purchases = held[app] ?: return BillingClient.BillingResponseCode.ITEM_NOT_OWNED
        val index = purchases.indexOfFirst { it.purchaseToken == purchaseToken }
        if (index < 0) return BillingClient.BillingResponseCode.ITEM_NOT_OWNED
        purchases[index] = purchases[index].acknowledged()
        return BillingClient.BillingResponseCode.OK
    }
}
