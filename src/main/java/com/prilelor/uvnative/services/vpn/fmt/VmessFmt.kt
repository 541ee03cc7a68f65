package com.prilelor.uvnative.services.vpn.fmt

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilelor.uvnative.services.vpn.dto.EConfigType
import com.prilelor.uvnative.services.vpn.dto.ProfileItem

/**
 * vmess:// followed by the Base64 of a JSON object (v, ps, add, port, id, aid, scy, net, type,
 * host, path, tls, sni, alpn, fp).
 */
object VmessFmt {

    fun parse(str: String): ProfileItem? {
        val body = str.trim().removePrefix(EConfigType.VMESS.protocolScheme)
        // Links are written with either Base64 alphabet.
        val flags = if ('-' in body || '_' in body) Base64.URL_SAFE or Base64.NO_WRAP else Base64.DEFAULT
        val json = String(Base64.decode(body.trim(), flags))
        val obj = JsonParser.parseString(json).asJsonObject
        val server = obj.text("add") ?: return null
        val port = obj.text("port") ?: return null
        val id = obj.text("id") ?: return null

        return ProfileItem(
            configType = EConfigType.VMESS,
            remarks = obj.text("ps") ?: "$server:$port",
            server = server,
            serverPort = port,
            password = id,
            alterId = obj.text("aid")?.toIntOrNull() ?: 0,
            method = obj.text("scy") ?: "auto",
            network = obj.text("net") ?: "tcp",
            headerType = obj.text("type"),
            host = obj.text("host"),
            path = obj.text("path"),
            security = obj.text("tls"),
            sni = obj.text("sni"),
            alpn = obj.text("alpn"),
            fingerPrint = obj.text("fp"),
        )
    }

    /** A member as text whether it was written as a string or a number; blank counts as absent. */
    private fun JsonObject.text(name: String): String? {
        val e = get(name) ?: return null
        if (e.isJsonNull || !e.isJsonPrimitive) return null
        return e.asString.takeIf { it.isNotBlank() }
    }
}
