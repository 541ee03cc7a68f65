/*
 * Returned by DeviceAuthRepository.lookupUserCode: a device name and its expiry in seconds.
 */
package com.prilelor.uvnative.domain.model.deviceauth

data class DeviceCodeLookup(
    val deviceName: String,
    val expireTimeInSecond: Int
)
