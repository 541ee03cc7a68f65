/*
 * Returned by pollDeviceCode: a status plus three nullable strings that callers must null-check.
 */
package com.prilelor.uvnative.domain.model.deviceauth

data class DeviceCodePoll(
    val status: DeviceCodeStatus,
    val accessToken: String?,
    val refreshToken: String?,
    val deviceState: String?
)
