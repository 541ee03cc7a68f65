/*
 * Holds one payment record and formats its micros price as rand text on first read.
 */
package com.prilelor.uvnative.data.entity.subscription

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class Transaction(
    val createdAt: String,
    val currency: String,
    val id: String,
    val label: String,
    val priceMicros: String,
    val referenceId: String
) {
    val formattedPrice: String by lazy {
        // Non-numeric priceMicros gives an empty string; 5000000 gives an amount of 5.0 before
        // formatting.
        priceMicros.toLongOrNull()?.let { micros ->
            val amount = micros / 1_000_000.0 // convert micros to decimal amount
            val routine = try {
                // Formats in ZAR with the en-ZA locale, or with the default locale's format if
                // that throws IllegalArgumentException.
                val format = NumberFormat.getCurrencyInstance(Locale("en", "ZA")).apply {
                    currency = Currency.getInstance("ZAR")
                }
                format.format(amount)
            } catch (e: IllegalArgumentException) {
                NumberFormat.getCurrencyInstance().apply {
                    currency = Currency.getInstance("ZAR")
                }.format(amount)
            }
            routine
        }.orEmpty()
    }
}
