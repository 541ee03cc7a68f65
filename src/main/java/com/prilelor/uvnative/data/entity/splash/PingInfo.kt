/*
 * Carries the ping target URL with its timeout and retry settings.
 */
package com.prilelor.uvnative.data.entity.splash

data class PingInfo(
    val url: String,
    val timeout: Long,
    val retryDelay: Long,
    val retryCount: Int
)
