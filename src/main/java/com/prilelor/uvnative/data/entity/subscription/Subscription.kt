/*
 * Holds one subscription summary, with its expiry reformatted for display.
 */
package com.prilelor.uvnative.data.entity.subscription

data class Subscription (
    val expireAtLabel: String,
    val expiresAt: String,
    val id: String,
    val name: String,
    val planId: String,
    val remainingDays: Int,
    val status: String,
    val statusLabel: String,
    val totalDays: Int
) {
    /**
     * Computed once on first read; input that cannot be parsed is shown raw.
     */
    val expiresAtDisplay: String by lazy {
        formatIsoDate(expiresAt)
    }
}
