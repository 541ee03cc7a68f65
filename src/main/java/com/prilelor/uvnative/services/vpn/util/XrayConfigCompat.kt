package com.prilelor.uvnative.services.vpn.util

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

/**
 * Poprawki zgodności konfiguracji Xraya w postaci JSON.
 */
internal object XrayConfigCompat {

    /**
     * Klucze usuwane z każdego obiektu `kcpSettings`.
     */
    private val KCP_HEADER_AND_SEED_KEYS = listOf("header", "seed")

    /**
     * Rekurencyjnie usuwa `header` i `seed` ze wszystkich obiektów `kcpSettings`.
     *
     * @return `true` jeśli cokolwiek zostało usunięte.
     */
    fun stripKcpSettings(element: JsonElement): Boolean {
        return when (element) {
            is JsonObject -> {
                var mutated = false
                // Iterating a copied list of entries keeps this loop independent of edits made
                // while recursing into children.
                for ((key, child) in element.asJsonObject.entrySet().toList()) {
                    if (key == "kcpSettings" && child is JsonObject) {
                        val kcp = child.asJsonObject
                        var keyRemoved = false
                        for (drop in KCP_HEADER_AND_SEED_KEYS) {
                            if (kcp.remove(drop) != null) keyRemoved = true
                        }
                        mutated = mutated || keyRemoved
                    }
                    // The recursion also enters kcpSettings itself, so nested kcpSettings objects
                    // are stripped too. A change found deeper still reports true.
                    if (stripKcpSettings(child)) mutated = true
                }
                mutated
            }
            is JsonArray -> {
                var mutated = false
                for (item in element.asJsonArray) {
                    if (stripKcpSettings(item)) mutated = true
                }
                mutated
            }
            else -> false
        }
    }

    /**
     * Ustawia `port` inboundu o protokole `socks` (a gdy go brak, pierwszego inboundu)
     * i zwraca ponownie zserializowany JSON.
     *
     * @return `null` gdy konfiguracji nie da się sparsować albo nie zawiera inboundów.
     */
    fun setSocksPort(port: Int, rawConfig: String): String? {
        // A parse failure or a top-level value that is not an object both yield null instead of
        // throwing.
        val tree = (try {
            JsonParser.parseString(rawConfig).asJsonObjectOrNull
        } catch (e: Exception) {
            null
        }) ?: return null
        val inbounds = tree.get("inbounds") as? JsonArray ?: return null
        val inboundObjects = inbounds.asJsonArray.mapNotNull { it.asJsonObjectOrNull }
        // Non-object inbounds are ignored. Without a socks inbound the first object inbound is
        // used, and an empty list returns null.
        val socksInbound = inboundObjects.firstOrNull { inbound ->
            (inbound.get("protocol") as? JsonPrimitive)?.asString == "socks"
        } ?: inboundObjects.firstOrNull() ?: return null
        // add replaces any existing port value on that inbound.
        socksInbound.add("port", JsonPrimitive(port))
        // Default Gson output is compact, so the original whitespace and layout of rawConfig are
        // not kept.
        return Gson().toJson(tree)
    }

    private val JsonElement.asJsonObjectOrNull: JsonObject?
        get() = if (this is JsonObject) asJsonObject else null
}
