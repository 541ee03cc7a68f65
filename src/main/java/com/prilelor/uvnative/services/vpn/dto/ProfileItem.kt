package com.prilelor.uvnative.services.vpn.dto

/**
 * One stored server profile, saved as JSON under its guid. Link-based kinds keep the link's
 * fields; CUSTOM and WIREGUARD keep their raw text in the raw-config store and only the summary
 * here.
 */
data class ProfileItem(
    var configType: EConfigType = EConfigType.CUSTOM,
    var subscriptionId: String = "",
    var remarks: String = "",
    var server: String? = null,
    var serverPort: String? = null,

    // vmess/vless id or trojan password
    var password: String? = null,
    var method: String? = null,
    var flow: String? = null,
    var alterId: Int? = null,

    // transport and TLS
    var network: String? = null,
    var headerType: String? = null,
    var host: String? = null,
    var path: String? = null,
    var serviceName: String? = null,
    var security: String? = null,
    var sni: String? = null,
    var alpn: String? = null,
    var fingerPrint: String? = null,
    var insecure: Boolean? = null,
    var publicKey: String? = null,
    var shortId: String? = null,
    var spiderX: String? = null,

    // wireguard
    var secretKey: String? = null,
    var preSharedKey: String? = null,
    var localAddress: String? = null,
    var mtu: Int? = null,
    var reserved: String? = null,

    var addedTime: Long = System.currentTimeMillis(),
) {
    /** "host:port", with an IPv6 host in brackets. */
    val serverAddressAndPort: String
        get() {
            val host = server.orEmpty()
            return if (host.contains(':') && !host.startsWith("[")) "[$host]:${serverPort.orEmpty()}"
            else "$host:${serverPort.orEmpty()}"
        }
}
