package com.prilelor.analytics.singular

/**
 * How the connected location was chosen: by the app (smart, the stored location is AUTO) or by
 * the user. [value] is the string sent as the connection_mode event parameter.
 */
enum class ConnectionMode(val value: String) {
    SMART("smart"),
    MANUAL("manual"),
}
