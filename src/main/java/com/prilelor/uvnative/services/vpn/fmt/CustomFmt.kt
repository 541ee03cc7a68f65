package com.prilelor.uvnative.services.vpn.fmt

import com.google.gson.JsonParser
import com.prilelor.uvnative.services.vpn.dto.EConfigType
import com.prilelor.uvnative.services.vpn.dto.ProfileItem

/**
 * A whole core JSON config. The profile keeps its remarks and the address of the first outbound
 * that names a server; the JSON itself is stored as the raw config.
 */
object CustomFmt {

    fun parse(str: String): ProfileItem {
        val root = JsonParser.parseString(str).asJsonObject
        var server: String? = null
        var port: String? = null
        root.getAsJsonArray("outbounds")?.forEach { outbound ->
            if (server != null || !outbound.isJsonObject) return@forEach
            val settings = outbound.asJsonObject.getAsJsonObject("settings") ?: return@forEach
            // vmess/vless list servers under vnext, trojan/shadowsocks/socks under servers,
            // wireguard under peers (endpoint "host:port").
            val entry = listOf("vnext", "servers")
                .firstNotNullOfOrNull { settings.getAsJsonArray(it)?.firstOrNull { e -> e.isJsonObject } }
                ?.asJsonObject
            if (entry != null) {
                server = entry.get("address")?.asString
                port = entry.get("port")?.asString
            } else {
                settings.getAsJsonArray("peers")?.firstOrNull { it.isJsonObject }
                    ?.asJsonObject?.get("endpoint")?.asString?.let { endpoint ->
                        server = endpoint.substringBeforeLast(':').removePrefix("[").removeSuffix("]")
                        port = endpoint.substringAfterLast(':')
                    }
            }
        }
        val remarks = (root.get("remarks") as? com.google.gson.JsonPrimitive)?.asString
            ?: server?.let { "$it:$port" }
            ?: "custom"

        return ProfileItem(
            configType = EConfigType.CUSTOM,
            remarks = remarks,
            server = server,
            serverPort = port,
        )
    }

}
