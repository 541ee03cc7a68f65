/*
 * Holds full subscription details, including billing fields and optional transactions, and derives
 * two display labels lazily on first read: an expiry string in device time and a rand price
 * string.
 */
package com.prilelor.uvnative.data.entity.subscription

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale
import java.util.TimeZone

data class SubscriptionDetail(
    val autoRenew: Boolean,
    val expireAtLabel: String,
    val expiresAt: String,
    val firstPaymentDate: String,
    val id: String,
    val name: String,
    val paymentMethod: String,
    val planId: String,
    val status: String,
    val statusLabel: String,
    val price: String,
    val subscriptionId: String,
    val isActive: Boolean,
    val isGiftUser: Boolean,
    val shouldShowRefund: Boolean,
    val orderType: String,
    val stripePortalLink: String?,
    val transactions: List<Transaction>?,
) {
    /**
     * Reads expiresAt as UTC and writes it back in the same pattern in device time, e.g. 10:00:00
     * UTC shows as 12:00:00 on a UTC+2 device; any parse failure returns the raw string.
     */
    val expiryLabel: String by lazy {
        val raw = expiresAt
        raw.let {
            runCatching {
                val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                val outputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = parser.parse(it)
                outputFormatter.format(date)
            }.getOrElse { raw }
        }
    }

    /**
     * price holds micros as text: 12990000 becomes 12.99, formatted as rand; a non-numeric price
     * yields an empty string.
     */
    val priceLabel: String by lazy {
        val raw = price
        raw.let { it ->
            it.toLongOrNull()?.let { micros ->
                val amount = micros / 1_000_000.0 // micros to ZAR
                // On IllegalArgumentException the default locale's currency format is used, still
                // with ZAR.
                try {
                    val formatter = NumberFormat.getCurrencyInstance(Locale("en", "ZA")).apply {
                        currency = Currency.getInstance("ZAR")
                    }
                    formatter.format(amount)
                } catch (e: IllegalArgumentException) {
                    // Fallback to the default locale's currency format
                    NumberFormat.getCurrencyInstance().apply {
                        currency = Currency.getInstance("ZAR")
                    }.format(amount)
                }
            }.orEmpty()
        }
    }

    /**
     * Empty companion lets other code declare extensions on SubscriptionDetail.Companion.
     */
    companion object
}
