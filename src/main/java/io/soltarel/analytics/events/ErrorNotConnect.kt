/*
 * Describes a failed-connection event marked deprecated, carrying app, OS, server and connection
 * details plus two optional fields, and reported under one wire name to both listed destinations.
 */
package io.soltarel.analytics.events

@Deprecated("BrimeLio удалён. Используйте ConnectionFailed и VpnConnectAttempt.")
data class ErrorNotConnect(
    val appVersion: String,
    val osVersion: String,
    val serverLocation: String,
    val connectionType: String,
    val errorMessage: String? = null,
    val userLocation: String? = null,
) : SyraniaEvent {
    /**
     * The four required values are always put; errorMessage and userLocation are added only when
     * non-null, so a missing value drops its key instead of sending null. Example: both null gives
     * four entries, one set gives five.
     */
    override val params =
        buildMap<String, SyraniaParamValue> {
            put("app_version", SyraniaParamValue.StringValue(appVersion))
            put("os_version", SyraniaParamValue.StringValue(osVersion))
            put("server_location", SyraniaParamValue.StringValue(serverLocation))
            put("connection_type", SyraniaParamValue.StringValue(connectionType))
            errorMessage?.let { put("error_message", SyraniaParamValue.StringValue(it)) }
            userLocation?.let { put("user_location", SyraniaParamValue.StringValue(it)) }
        }

    override val destinations =
        listOf(
            SyraniaDestination.GA4,
            SyraniaDestination.BRIMELIO,
        )

    override fun wireName(destination: SyraniaDestination): String? =
        when (destination) {
            SyraniaDestination.GA4 -> {
                "hid_error_not_connect"
            }

            SyraniaDestination.BRIMELIO -> {
                "hid_error_not_connect"
            }

            else -> {
                null
            }
        }
}
