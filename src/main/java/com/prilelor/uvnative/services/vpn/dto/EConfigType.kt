package com.prilelor.uvnative.services.vpn.dto

/**
 * Kinds of stored profile. [protocolScheme] is the share-link prefix a link of that kind starts
 * with; CUSTOM (a whole JSON config) and WIREGUARD (an INI file) have no link form.
 */
enum class EConfigType(val value: Int, val protocolScheme: String) {
    VMESS(1, "vmess://"),
    CUSTOM(2, ""),
    VLESS(5, "vless://"),
    TROJAN(6, "trojan://"),
    WIREGUARD(7, "");

}
