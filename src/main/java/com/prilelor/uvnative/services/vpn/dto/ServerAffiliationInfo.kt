package com.prilelor.uvnative.services.vpn.dto

/**
 * Per-profile data kept beside the profile: the last measured delay, 0 when never tested and -1
 * when the test failed.
 */
data class ServerAffiliationInfo(var testDelayMillis: Long = 0L)
