/*
 * Runs a device-code authorization flow against NebulaApi. requestDeviceCode asks for codes under
 * this device's name, lookupUserCode sends a normalized user code for status, and pollDeviceCode
 * reads the verification status along with any tokens and state. The first call checks its
 * response strictly and throws when a required field is missing. The other two fill gaps with
 * defaults.
 */
package com.prilelor.uvnative.data.repository.deviceauth

import javax.inject.Inject
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.deviceauth.DeviceCodeStatusRequestDto
import com.prilelor.uvnative.data.remote.dto.deviceauth.DeviceCodeVerificationRequestDto
import com.prilelor.uvnative.domain.model.deviceauth.DeviceCode
import com.prilelor.uvnative.domain.model.deviceauth.DeviceCodeLookup
import com.prilelor.uvnative.domain.model.deviceauth.DeviceCodePoll
import com.prilelor.uvnative.domain.model.deviceauth.DeviceCodeStatus
import com.prilelor.uvnative.domain.repository.DeviceAuthRepository

class DeviceAuthRepositoryImpl @Inject constructor(
    val api: NebulaApi,
    private val deviceName: String,
) : DeviceAuthRepository {

    /**
     * deviceCode, userCode and the verification URI must be non-blank, and the expiry must be
     * above zero, or an IllegalStateException is thrown. A missing poll interval becomes 0.
     */
    override suspend fun requestDeviceCode(): DeviceCode {
        val dto = api.getDeviceCode(deviceName = deviceName)
        return DeviceCode(
            deviceCode = dto.deviceCode?.takeIf { it.isNotBlank() }
                ?: throw IllegalStateException("device code missing"),
            userCode = dto.userCode?.takeIf { it.isNotBlank() }
                ?: throw IllegalStateException("user code missing"),
            verificationUriComplete = dto.verificationUriComplete?.takeIf { it.isNotBlank() }
                ?: throw IllegalStateException("verification uri missing"),
            expireTimeInSecond = dto.expireTimeInSecond
                ?.takeIf { it > 0 }
                ?: throw IllegalStateException("device code expiry missing"),
            pollIntervalInSecond = dto.pollIntervalInSecond ?: 0,
        )
    }

    /**
     * Missing fields default to an empty device name and zero expiry instead of failing.
     */
    override suspend fun lookupUserCode(userCode: String): DeviceCodeLookup {
        val dto = api.postDeviceCodeStatus(
            deviceCodeStatusRequestDto = DeviceCodeStatusRequestDto(userCode = normalizeUserCode(userCode)),
        )
        return DeviceCodeLookup(
            deviceName = dto.deviceName.orEmpty(),
            expireTimeInSecond = dto.expireTimeInSecond ?: 0,
        )
    }

    override suspend fun pollDeviceCode(deviceCode: String): DeviceCodePoll {
        val dto = api.postDeviceCodeVerification(
            deviceCodeVerificationRequestDto = DeviceCodeVerificationRequestDto(deviceCode = deviceCode),
        )
        // The status text is upper-cased before it is compared with entry names, so "waiting"
        // matches WAITING. A null or unrecognised status also counts as WAITING.
        val status = dto.status
            ?.uppercase()
            ?.let { name -> DeviceCodeStatus.entries.firstOrNull { it.name == name } }
            ?: DeviceCodeStatus.WAITING
        return DeviceCodePoll(
            status = status,
            accessToken = dto.accessToken,
            refreshToken = dto.refreshToken,
            deviceState = dto.state,
        )
    }

    companion object {
        // Keeps only letters and digits, upper-cased; an eight-character code
        // gets a dash after its first four characters.
        fun normalizeUserCode(value: String): String {
            val code = value.trim().uppercase().filter { it.isLetterOrDigit() }
            // For example, " ab 12cd-34" trims, upper-cases and filters to "AB12CD34", then
            // becomes "AB12-CD34". A result of any other length is returned without a dash.
            return if (code.length == 8) "${code.take(4)}-${code.drop(4)}" else code
        }
    }
}
