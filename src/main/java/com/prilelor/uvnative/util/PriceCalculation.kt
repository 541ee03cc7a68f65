package com.prilelor.uvnative.util

import java.util.Currency
import java.util.Locale
import java.text.NumberFormat

/**
 * Price helpers for the special offer. Amounts are plain values (not micros) and are formatted in
 * the given ISO currency code.
 */
object PriceCalculation {

    /**
     * Price per month: the total divided by the plan's month count. A divisor below 1 counts as 1.
     */
    fun a(totalPrice: Double, monthDivisor: Int, currencyCode: String): String {
        return format(totalPrice / monthDivisor.coerceAtLeast(1), currencyCode)
    }

    /**
     * Price before the discount: the total that, less savePercentage percent, gives totalPrice.
     * Without a saving between 0 and 100 the total itself is given.
     */
    fun b(totalPrice: Double, savePercentage: Int, currencyCode: String): String {
        val original = if (savePercentage in 1..99) totalPrice * 100.0 / (100 - savePercentage) else totalPrice
        return format(original, currencyCode)
    }

    /**
     * Months in a plan of durationCount units of durationType ("year", "month", ...). Plans shorter
     * than a month give 1.
     */
    fun d(durationCount: Int, durationType: String): Int {
        return when (durationType.trim().lowercase(Locale.ENGLISH).removeSuffix("s")) {
            "year" -> durationCount * 12
            "month" -> durationCount
            else -> 1
        }
    }

    private fun format(amount: Double, currencyCode: String): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        runCatching { Currency.getInstance(currencyCode) }.getOrNull()?.let { formatter.currency = it }
        return formatter.format(amount)
    }
}
