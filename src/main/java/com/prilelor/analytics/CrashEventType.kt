package com.prilelor.analytics

/** The kind of a non-fatal event that [CrashLogger] reports; [value] is the `event_type` custom key. */
enum class CrashEventType(val value: String) {
    VPN_ERROR("vpn_error"),
    UNEXPECTED_EXCEPTION("unexpected_exception"),
    VALIDATION_ERROR("validation_error"),
    NETWORK_ERROR("network_error"),
    AUTH_FAILURE("auth_failure"),
    API_FAILURE("api_failure"),
    AD_ERROR("ad_error")
}
