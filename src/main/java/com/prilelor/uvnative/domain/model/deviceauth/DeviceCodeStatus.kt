package com.prilelor.uvnative.domain.model.deviceauth

/**
 * The state of a device code while the TV polls it; WAITING until the phone decides.
 */
enum class DeviceCodeStatus {
    WAITING,
    APPROVED,
    REJECTED,
    EXPIRED
}
