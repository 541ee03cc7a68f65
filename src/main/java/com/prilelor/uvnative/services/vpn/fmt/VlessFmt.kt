/*
 * Turns a vless share link into a VLESS ProfileItem, or returns null when the link has no host, no
 * positive port or no user id. parse lets java.net.URI split the link and decodes the user info
 * and the fragment. It maps the query parameters through queryOf onto the profile fields, filling
 * encryption "none" and type "tcp" when they are absent. Text that URI cannot parse throws
 * URISyntaxException instead of returning null.
 */
package com.prilelor.uvnative.services.vpn.fmt

import com.prilelor.uvnative.services.vpn.dto.EConfigType
import com.prilelor.uvnative.services.vpn.dto.ProfileItem
import java.net.URI
import java.net.URLDecoder

/**
 * vless://id@host:port?type=..&security=..&sni=..#remarks
 */
object VlessFmt {

    fun parse(str: String): ProfileItem? {
        val uri = URI(str.trim())
        // URI gives a null host when the authority does not parse as a server address, for example
        // a host name with an underscore, so such links return null.
        val host = uri.host ?: return null
        // URI reports -1 when the link names no port.
        if (uri.port <= 0) return null
        val id = uri.rawUserInfo?.let { decode(it) }.orEmpty()
        if (id.isEmpty()) return null
        val query = queryOf(uri.rawQuery)

        return ProfileItem(
            configType = EConfigType.VLESS,
            remarks = uri.rawFragment?.let { decode(it) }.orEmpty().ifEmpty { "$host:${uri.port}" },
            server = host.removePrefix("[").removeSuffix("]"),
            serverPort = uri.port.toString(),
            password = id,
            method = query["encryption"] ?: "none",
            flow = query["flow"],
            network = query["type"] ?: "tcp",
            headerType = query["headerType"],
            host = query["host"],
            path = query["path"],
            serviceName = query["serviceName"],
            security = query["security"],
            sni = query["sni"],
            alpn = query["alpn"],
            fingerPrint = query["fp"],
            publicKey = query["pbk"],
            shortId = query["sid"],
            spiderX = query["spx"],
            insecure = query["allowInsecure"]?.let { it == "1" || it == "true" },
        )
    }

    /** Splits a raw query into decoded name/value pairs; a repeated name keeps its last value. */
    fun queryOf(rawQuery: String?): Map<String, String> {
        if (rawQuery.isNullOrEmpty()) return emptyMap()
        return rawQuery.split('&')
            .filter { it.isNotEmpty() }
            .associate {
                val eq = it.indexOf('=')
                // A name with no = gets an empty value; a bare "allowInsecure" therefore sets
                // insecure to false, because only "1" or "true" count as true.
                if (eq < 0) decode(it) to ""
                else decode(it.substring(0, eq)) to decode(it.substring(eq + 1))
            }
    }

    /**
     * A literal + becomes %2B first, so URLDecoder keeps it as + instead of turning it into a
     * space; "a+b%20c" decodes to "a+b c".
     */
    private fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")
}
