/*
 * A subscription source; lastUpdated defaults to -1 and addedTime to creation time.
 */
package com.prilelor.uvnative.services.vpn.dto

data class SubscriptionItem(
    var remarks: String = "",
    var url: String = "",
    var enabled: Boolean = true,
    val addedTime: Long = System.currentTimeMillis(),
    var lastUpdated: Long = -1,
)
