package com.prilelor.uvnative.services.vpn.dto

import com.google.gson.JsonObject

/**
 * The parts of a core JSON config that the app reads back. Sections it only passes through stay
 * as raw JSON.
 */
data class V2rayConfig(
    var remarks: String? = null,
    var log: JsonObject? = null,
    var dns: JsonObject? = null,
    var inbounds: ArrayList<JsonObject> = ArrayList(),
    var outbounds: ArrayList<JsonObject> = ArrayList(),
    var routing: RoutingBean = RoutingBean(),
    var policy: JsonObject? = null,
    var stats: JsonObject? = null,
) {
    data class RoutingBean(
        var domainStrategy: String? = null,
        var rules: ArrayList<RulesBean> = ArrayList(),
    )

    data class RulesBean(
        var type: String = "field",
        var ip: ArrayList<String>? = null,
        var domain: ArrayList<String>? = null,
        var outboundTag: String = "",
        var balancerTag: String? = null,
        var port: String? = null,
        var inboundTag: ArrayList<String>? = null,
        var network: String? = null,
        var protocol: ArrayList<String>? = null,
    )
}
