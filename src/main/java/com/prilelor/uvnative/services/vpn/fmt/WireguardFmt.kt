/*
 * Parses WireGuard INI text into a WIREGUARD ProfileItem in two passes. The first pass sorts each
 * key=value line into a map for its lowercased section name, with keys lowercased and values
 * trimmed. The second pass reads the interface and peer maps and throws IllegalArgumentException
 * when a section, the Endpoint, the PrivateKey or the PublicKey is missing. The endpoint is split
 * at its last colon, so "[fd00::1]:51820" gives server "fd00::1" and port "51820".
 */
package com.prilelor.uvnative.services.vpn.fmt

import com.prilelor.uvnative.services.vpn.dto.EConfigType
import com.prilelor.uvnative.services.vpn.dto.ProfileItem

/**
 * A WireGuard INI file: [Interface] PrivateKey, Address, MTU; [Peer] PublicKey, PresharedKey,
 * Endpoint. Keys are matched without regard to case; lines starting with # or ; are comments.
 */
object WireguardFmt {

    fun parse(str: String): ProfileItem {
        val sections = HashMap<String, HashMap<String, String>>()
        var current: HashMap<String, String>? = null
        str.lineSequence().map { it.trim() }.forEach { line ->
            when {
                line.isEmpty() || line.startsWith("#") || line.startsWith(";") -> Unit
                line.startsWith("[") && line.endsWith("]") -> {
                    // Only the first [Peer] is used.
                    val name = line.substring(1, line.length - 1).trim().lowercase()
                    // This applies to any repeated section, [Interface] included: current becomes
                    // null, so the later copy's lines are dropped and the first copy's keys stand.
                    current = if (sections.containsKey(name)) null else HashMap<String, String>().also { sections[name] = it }
                }
                else -> {
                    val eq = line.indexOf('=')
                    // eq > 0 skips lines with no = or an empty key. Only the first = splits the
                    // line, so "PrivateKey = abc=" keeps the value "abc=". Lines before any
                    // section header are dropped because current is still null.
                    if (eq > 0) current?.put(line.substring(0, eq).trim().lowercase(), line.substring(eq + 1).trim())
                }
            }
        }
        val iface = sections["interface"] ?: throw IllegalArgumentException("WireGuard config has no [Interface]")
        val peer = sections["peer"] ?: throw IllegalArgumentException("WireGuard config has no [Peer]")
        val endpoint = peer["endpoint"] ?: throw IllegalArgumentException("WireGuard peer has no Endpoint")
        val host = endpoint.substringBeforeLast(':').removePrefix("[").removeSuffix("]")
        // An endpoint with no colon yields the whole text as both host and port.
        val port = endpoint.substringAfterLast(':')

        // Reserved is taken from the interface section first, then from the peer; the remarks are
        // the endpoint exactly as written.
        return ProfileItem(
            configType = EConfigType.WIREGUARD,
            remarks = endpoint,
            server = host,
            serverPort = port,
            secretKey = iface["privatekey"] ?: throw IllegalArgumentException("WireGuard interface has no PrivateKey"),
            localAddress = iface["address"],
            mtu = iface["mtu"]?.toIntOrNull(),
            publicKey = peer["publickey"] ?: throw IllegalArgumentException("WireGuard peer has no PublicKey"),
            preSharedKey = peer["presharedkey"],
            reserved = iface["reserved"] ?: peer["reserved"],
        )
    }
}
