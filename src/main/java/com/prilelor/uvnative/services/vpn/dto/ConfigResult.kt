package com.prilelor.uvnative.services.vpn.dto

/**
 * A built core config: [content] is the JSON the core runs, [socksPort] the port of its socks
 * inbound. Only a true [status] carries content.
 */
data class ConfigResult(
    var status: Boolean,
    var guid: String? = null,
    var content: String = "",
    var socksPort: Int? = null,
)
