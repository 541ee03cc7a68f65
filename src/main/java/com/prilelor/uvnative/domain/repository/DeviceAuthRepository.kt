package com.prilelor.uvnative.domain.repository

import com.prilelor.uvnative.domain.model.deviceauth.DeviceCode
import com.prilelor.uvnative.domain.model.deviceauth.DeviceCodeLookup
import com.prilelor.uvnative.domain.model.deviceauth.DeviceCodePoll

/**
 * The device-code pairing: a TV requests a code and polls it; the phone looks it up by user code.
 */
interface DeviceAuthRepository {
    suspend fun requestDeviceCode(): DeviceCode

    suspend fun lookupUserCode(userCode: String): DeviceCodeLookup

    suspend fun pollDeviceCode(deviceCode: String): DeviceCodePoll
}
