/*
 * Holds a device code with its user code, verification link, lifetime and poll interval in
 * seconds; DeviceAuthRepository.requestDeviceCode returns it.
 */
package com.prilelor.uvnative.domain.model.deviceauth

data class DeviceCode(
    val expireTimeInSecond: Int,
    val deviceCode: String,
    val pollIntervalInSecond: Int,
    val userCode: String,
    val verificationUriComplete: String
) {
    // Hash and text follow the order deviceCode, userCode, verificationUriComplete,
    // expireTimeInSecond, pollIntervalInSecond rather than the constructor order.
    override fun hashCode(): Int {
        // The hash covers the same five properties as the generated equals, so equal instances
        // still hash alike; the multiplications wrap on Int overflow.
        var result = deviceCode.hashCode()
        result = 31 * result + userCode.hashCode()
        result = 31 * result + verificationUriComplete.hashCode()
        result = 31 * result + expireTimeInSecond.hashCode()
        return 31 * result + pollIntervalInSecond.hashCode()
    }

    override fun toString(): String =
        "DeviceCode(deviceCode=$deviceCode, userCode=$userCode, verificationUriComplete=$verificationUriComplete, " +
            "expireTimeInSecond=$expireTimeInSecond, pollIntervalInSecond=$pollIntervalInSecond)"
}
