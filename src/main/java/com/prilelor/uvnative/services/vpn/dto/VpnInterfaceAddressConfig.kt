package com.prilelor.uvnative.services.vpn.dto

/**
 * Address pairs for the tun interface, chosen by the "pref_vpn_interface_address_config_index"
 * setting. The client gets the first host of a /30 (IPv4) or /126 (IPv6); the router the next.
 */
enum class VpnInterfaceAddressConfig(
    val ipv4Client: String,
    val ipv4Router: String,
    val ipv6Client: String,
    val ipv6Router: String,
) {
    OPTION_1("10.10.14.1", "10.10.14.2", "fc20:c1c1:c1c1:c1c1::1", "fc20:c1c1:c1c1:c1c1::2"),
    OPTION_2("10.1.0.1", "10.1.0.2", "fc20:10:1::1", "fc20:10:1::2"),
    OPTION_3("172.31.0.1", "172.31.0.2", "fc20:172:31::1", "fc20:172:31::2"),
    OPTION_4("192.168.100.1", "192.168.100.2", "fc20:192:168::1", "fc20:192:168::2");

    companion object {
        /** An index out of range falls back to the first option. */
        fun getConfigByIndex(index: Int): VpnInterfaceAddressConfig =
            entries.getOrElse(index) { OPTION_1 }
    }
}
