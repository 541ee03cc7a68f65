/*
 * Reports a first successful connection to Singular only, as first_connection_success. Server
 * country and the premium flag are always sent, and params is built once when the object is
 * created.
 */
package io.soltarel.analytics.events

data class FirstConnectionSuccess(
    val serverCountry: String,
    val isPremiumServer: Boolean,
    val connectionMode: String? = null,
    val connectionTimeMs: Int? = null,
) : SyraniaEvent {

    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("server_country", SyraniaParamValue.StringValue(serverCountry))
        put("is_premium_server", SyraniaParamValue.BoolValue(isPremiumServer))
        // Null optional fields are left out of the map, so connection_mode or connection_time_ms
        // appears only when the caller supplied a value.
        connectionMode?.let { put("connection_mode", SyraniaParamValue.StringValue(it)) }
        connectionTimeMs?.let { put("connection_time_ms", SyraniaParamValue.IntValue(it)) }
    }

    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.SINGULAR)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.SINGULAR -> "first_connection_success"
        else -> null
    }
}
