/*
 * Implements the wrapper on top of MmkvManager and AngConfigManager stores. Subscriptions live as
 * JSON in one store plus a separate id list, while profiles are saved through MmkvManager and
 * keyed by the guid it returns. Imports turn a link, custom JSON or WireGuard text into a profile
 * and save it first, then store the raw config under the new guid. Delay measuring initializes the
 * native Xray environment once per instance before any measurement, and test delays are kept in
 * the affiliation store. Import, link-parse and measurement failures are caught and logged, giving
 * null, -1 or no change.
 */
package com.prilelor.uvnative.services.vpn.util

import android.content.Context
import android.util.Log
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.services.vpn.dto.ConfigResult
import com.prilelor.uvnative.services.vpn.dto.EConfigType
import com.prilelor.uvnative.services.vpn.dto.ProfileItem
import com.prilelor.uvnative.services.vpn.dto.ServerAffiliationInfo
import com.prilelor.uvnative.services.vpn.dto.SubscriptionItem
import com.prilelor.uvnative.services.vpn.fmt.CustomFmt
import com.prilelor.uvnative.services.vpn.fmt.VlessFmt
import com.prilelor.uvnative.services.vpn.fmt.VmessFmt
import com.prilelor.uvnative.services.vpn.fmt.WireguardFmt
import com.v2ray.ang.fmt.TrojanFmt
import com.v2ray.ang.handler.V2rayConfigManager
import dagger.hilt.android.qualifiers.ApplicationContext
import go.Seq
import io.soltarel.SoltaRelComponents.SoltaRelComponents
import javax.inject.Inject

class AngConfigManagerWrapperImpl @Inject constructor(
    @ApplicationContext val appContext: Context
) : AngConfigManagerWrapper {

    /**
     * Set once the native environment is initialized; it is read and written inside the lock in
     * measureDelay, and volatile so other threads see the change.
     */
    @Volatile
    var initialized = false

    override fun getSubscriptions(): ArrayList<Pair<String, SubscriptionItem>> {
        // Rebuild the id list from the stored keys when it is empty
        val guids = MmkvManager.getSubscriptionIds()
        // An empty id list makes every key in the subscription store count as an id, and the
        // rebuilt list is saved; if the store is also empty, an empty list is saved again.
        if (guids.isEmpty()) {
            MmkvManager.subscriptionStore.value.allKeys()?.let { legacy ->
                legacy.forEach { guids.add(it) }
            }
            MmkvManager.saveSubscriptionIds(guids)
        }
        // Ids whose JSON is missing or blank are skipped, so the result can be shorter than the id
        // list.
        return MmkvManager.getSubscriptionIds().mapNotNull { guid ->
            val json = MmkvManager.subscriptionStore.value.decodeString(guid)
            if (json.isNullOrBlank()) null
            else guid to JsonUtil.fromJson(SubscriptionItem::class.java, json)
        }.toCollection(ArrayList())
    }

    override fun measureDelay(guid: String?): Long {
        // Locking on the instance keeps two threads from both running the one-time setup; the
        // context is handed to the Go bindings before initXrayEnv runs.
        synchronized(this) {
            if (!initialized) {
                Seq.setContext(appContext)
                SoltaRelComponents.initXrayEnv(Utils.getAssetPath(appContext), Utils.getEnvKey())
                initialized = true
            }
        }
        return try {
            // Any exception from the native call is reported as -1.
            val delay = SoltaRelComponents.measureXrayOutboundDelay(guid, SettingsManager.getDelayTestUrl())
            delay
        } catch (e: Exception) {
            Log.e("TunnelLog", "Failed to measure outbound delay", e)
            -1L
        }
    }

    override fun setSessionId(guid: String?) {
        AngConfigManager.sessionStore.value.encode("SESSION_ID", guid)
    }

    override fun getProfilesBySubscription(prefix: String): ArrayList<Pair<String, ProfileItem>> {
        return MmkvManager.getProfileIds()
            .mapNotNull { guid ->
                val profile = MmkvManager.getProfile(guid)
                    ?.takeIf { it.subscriptionId.startsWith(prefix) }
                    ?: return@mapNotNull null
                guid to profile
            }
            .toCollection(ArrayList())
    }

    override fun getV2rayConfig(guid: String): String? {
        val context = appContext
        val result = try {
            val profile = MmkvManager.getProfile(guid)
            if (profile == null) {
                ConfigResult(false)
            } else {
                // Custom profiles reuse their stored raw config, other types are built from the
                // profile fields, and finalizeConfig is applied to either result.
                val configResult = if (profile.configType == EConfigType.CUSTOM) {
                    V2rayConfigManager.getCustomConfig(guid)
                } else {
                    V2rayConfigManager.buildConfig(context, guid, profile)
                }
                V2rayConfigManager.finalizeConfig(configResult)
                configResult
            }
        } catch (e: Exception) {
            Log.e("TunnelLog", "Failed to get V2ray config for speedtest", e)
            ConfigResult(false)
        }
        // A missing profile, a failed build or any exception all yield null; only a successful
        // result returns its content.
        return if (result.status) result.content else null
    }

    override fun addProfile(subscriptionId: String, item: ProfileItem): String {
        // The subscription id is written into the caller's item before saving, so the passed
        // object is changed too.
        item.subscriptionId = subscriptionId
        return MmkvManager.saveProfile(item)
    }

    override fun setTestDelay(delay: Long, guid: String) {
        // Blank guids are ignored; otherwise the existing affiliation info is updated, or a new
        // one created, and saved back as JSON under the guid.
        if (guid.isBlank()) return
        val aff = MmkvManager.getAffiliationInfo(guid) ?: ServerAffiliationInfo()
        aff.testDelayMillis = delay
        MmkvManager.affiliationStore.value.encode(guid, JsonUtil.toJson2(aff))
    }

    override fun getTestDelay(guid: String): Long {
        // Profiles never tested report 0.
        return MmkvManager.getAffiliationInfo(guid)?.testDelayMillis ?: 0L
    }

    /**
     * Removes the subscription entry and its id, then each profile whose subscription id equals it
     * exactly, unlike the prefix match in getProfilesBySubscription.
     */
    override fun removeSubscription(subscriptionId: String) {
        MmkvManager.subscriptionStore.value.removeValueForKey(subscriptionId)
        val guids = MmkvManager.getSubscriptionIds()
        guids.remove(subscriptionId)
        MmkvManager.saveSubscriptionIds(guids)

        // Remove the profiles that belong to this subscription
        if (subscriptionId.isNotBlank()) {
            // The sweep is skipped for a blank id, so profiles saved with an empty subscription
            // id, as importConfig saves them, are not deleted.
            MmkvManager.profileStore.value.allKeys()?.forEach { key ->
                val profile = MmkvManager.getProfile(key)
                if (profile != null && profile.subscriptionId == subscriptionId) {
                    MmkvManager.removeProfile(key)
                }
            }
        }
    }

    override fun setSelectedServer(guid: String) {
        // Writes straight to the main store under SELECTED_SERVER, while getSelectedServer reads
        // through MmkvManager.
        MmkvManager.mainStore().encode("SELECTED_SERVER", guid)
    }

    override fun parseProfileLink(link: String): ProfileItem? {
        return try {
            when {
                // Dispatch is by URL scheme prefix; a link of any other scheme returns null
                // without being recorded, while parser exceptions are recorded as non-fatal
                // errors.
                link.startsWith(EConfigType.VMESS.protocolScheme) ->
                    VmessFmt.parse(link)
                link.startsWith(EConfigType.VLESS.protocolScheme) ->
                    VlessFmt.parse(link)
                link.startsWith(EConfigType.TROJAN.protocolScheme) ->
                    TrojanFmt.parse(link)
                else -> null
            }
        } catch (e: Exception) {
            CrashLogger.recordNonFatal(e, CrashEventType.VPN_ERROR)
            null
        }
    }

    override fun importCustomConfig(
        config: String,
        subscriptionId: String
    ): String? {
        val server = config
        // A quick text check: input lacking either word, such as a bare link, returns null before
        // any parsing.
        if (!(server.contains("inbounds") && server.contains("outbounds"))) {
            return null
        }
        return try {
            val profile = CustomFmt.parse(server)
            profile.subscriptionId = subscriptionId
            // The profile is saved first because its guid keys the raw config; the stored text is
            // the sanitized one, with its first inbound set to port 10808, not the input.
            val guid = MmkvManager.saveProfile(profile)
            MmkvManager.saveRawConfig(
                CustomConfigSanitizer.sanitizeConfig(
                    "10808".toInt(),
                    server
                ),
                guid
            )
            guid
        } catch (e: Exception) {
            CrashLogger.recordNonFatal(e, CrashEventType.VPN_ERROR)
            null
        }
    }

    override fun getSessionId(): String {
        // An unset id reads back as an empty string, never null.
        return AngConfigManager.sessionStore.value.decodeString("SESSION_ID", "")
    }

    override fun importConfig(server: String) {
        // JSON text takes the custom-config path, text that opens with an Interface section and
        // has a Peer section takes the WireGuard path, and anything else is ignored.
        if (server.contains("inbounds") && server.contains("outbounds")) {
            try {
                val profile = CustomFmt.parse(server)
                val config = XrayConfigCompat.setSocksPort("10808".toInt(), server)
                // Returning here, before saveProfile, means no profile is saved without a raw
                // config.
                if (config == null) {
                    Log.e("TunnelLog", "Custom config has no inbound to retarget, ignoring it")
                    return
                }
                // Cleared so the profile belongs to no subscription.
                profile.subscriptionId = ""
                val guid = MmkvManager.saveProfile(profile)
                MmkvManager.saveRawConfig(config, guid)
            } catch (e: Exception) {
                Log.e("TunnelLog", "Failed to parse custom config server as single config", e)
            }
        } else if (server.startsWith("[Interface]") && server.contains("[Peer]")) {
            try {
                val profile = WireguardFmt.parse(server)
                val guid = MmkvManager.saveProfile(profile)
                // WireGuard text is stored unchanged as the raw config, and the profile keeps
                // whatever subscription id the parser set.
                MmkvManager.saveRawConfig(server, guid)
            } catch (e: Exception) {
                CrashLogger.recordNonFatal(e, CrashEventType.VPN_ERROR)
                Log.e("TunnelLog", "Failed to parse WireGuard config file", e)
            }
        }
    }

    override fun saveSubscription(subscriptionId: String, item: SubscriptionItem?) {
        // A blank id gets a generated one, so the item is stored under a fresh key; a null item is
        // stored as the JSON null literal.
        val key = subscriptionId.ifBlank { Utils.generateId() }
        MmkvManager.subscriptionStore.value.encode(key, JsonUtil.toJson2(item))

        val guids = MmkvManager.getSubscriptionIds()
        // Appending only when absent keeps repeated saves of the same id from duplicating it in
        // the list.
        if (key !in guids) {
            guids += key
            MmkvManager.saveSubscriptionIds(guids)
        }
    }

    override fun removeProfile(guid: String) {
        MmkvManager.removeProfile(guid)
    }

    override fun getSelectedServer(): String? {
        return MmkvManager.getSelectedServer()
    }
}
