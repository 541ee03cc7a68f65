/*
 * Models the user-login analytics event: login method, device type and app version become string
 * parameters, and one wire name is used for both listed destinations.
 */
package io.soltarel.analytics.events

public data class UserLogin(
    val loginMethod: String,
    val deviceType: DeviceType,
    val appVersion: String,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("login_method", SyraniaParamValue.StringValue(loginMethod))
        // The enum goes out as its wireValue string rather than as the enum itself.
        put("device_type", SyraniaParamValue.StringValue(deviceType.wireValue))
        put("app_version", SyraniaParamValue.StringValue(appVersion))
    }

    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Null for any destination besides GA4 and BRIMELIO.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_user_login"
        else -> null
    }
}
