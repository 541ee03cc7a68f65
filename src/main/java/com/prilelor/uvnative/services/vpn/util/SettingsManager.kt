package com.prilelor.uvnative.services.vpn.util

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV

/**
 * Core settings kept in the settings store.
 */
object SettingsManager {

    private const val DEFAULT_DELAY_TEST_URL = "https://www.gstatic.com/generate_204"
    private const val DEFAULT_SOCKS_PORT = 10808

    fun getSocksPort(): Int =
        Utils.parseInt(DEFAULT_SOCKS_PORT, MmkvManager.settingsStorage.decodeString("pref_socks_port"))

    /** The HTTP inbound sits on the port after the socks one unless set on its own. */
    fun getHttpPort(): Int =
        Utils.parseInt(getSocksPort() + 1, MmkvManager.settingsStorage.decodeString("pref_http_port"))

    /**
     * The URL the delay test fetches. With [settingsJson] (the text of [currentSettingsJson]) the
     * URL is read from it, else from the store.
     */
    fun getDelayTestUrl(settingsJson: String? = null): String {
        if (!settingsJson.isNullOrBlank()) {
            val fromJson = runCatching {
                JsonParser.parseString(settingsJson).asJsonObject.get("delayTestUrl")?.asString
            }.getOrNull()
            // Text that is no settings JSON is taken as the URL itself.
            return fromJson ?: settingsJson.takeIf { !it.trimStart().startsWith("{") } ?: getDelayTestUrl()
        }
        // Else the ping URL of the app configuration (ContextRepository stores it), else the default.
        return MmkvManager.settingsStorage.decodeString("pref_delay_test_url")
            ?.takeIf { it.isNotBlank() }
            ?: MMKV.mmkvWithID("keyvalue").decodeString("CONFIG_PING_URL")?.takeIf { it.isNotBlank() }
            ?: DEFAULT_DELAY_TEST_URL
    }

    /** The current core settings as one JSON object. */
    fun currentSettingsJson(): String {
        val o = JsonObject()
        o.addProperty("delayTestUrl", getDelayTestUrl())
        o.addProperty("socksPort", getSocksPort())
        o.addProperty("httpPort", getHttpPort())
        return o.toString()
    }

    fun currentSettings(): String = currentSettingsJson()
}
