package com.prilelor.uvnative.services.vpn.stats

/**
 * Stats accrued on a single calendar day.
 */
data class DayBucket(
    /** Seconds the tunnel was up during this day. */
    val securedSeconds: Long = 0,
    /** Bytes uploaded through the tunnel that day. */
    val bytesUp: Long = 0,
    /** Bytes downloaded through the tunnel that day. */
    val bytesDown: Long = 0
)
