/*
 * Gives typed access to MMKV stores that open lazily on first use. Profile JSON, raw config text
 * and affiliation info are each keyed by guid; MAIN holds the selected guid and JSON lists of
 * profile and subscription ids; SETTING holds routing rulesets. saveProfile and removeProfile keep
 * the MAIN id list and the per-guid stores in step, rewriting the whole list on each change. A
 * blank guid reads as null.
 */
package com.prilelor.uvnative.services.vpn.util

import com.google.gson.reflect.TypeToken
import com.prilelor.uvnative.services.vpn.dto.ProfileItem
import com.prilelor.uvnative.services.vpn.dto.RulesetItem
import com.prilelor.uvnative.services.vpn.dto.ServerAffiliationInfo
import com.tencent.mmkv.MMKV

/**
 * The core's stores: profiles (JSON by guid), their raw configs, per-profile affiliation info,
 * subscriptions, settings, and in MAIN the selection and the ordered id lists.
 */
object MmkvManager {

    /**
     * Each store is a Lazy, so MMKV opens it only on the first .value; MMKV has to be initialised
     * before that point.
     */
    @JvmField val mainStorage = lazy { MMKV.mmkvWithID("MAIN") }
    @JvmField val profileStore = lazy { MMKV.mmkvWithID("PROFILE_FULL_CONFIG") }
    @JvmField val serverRawStorage = lazy { MMKV.mmkvWithID("SERVER_RAW") }
    @JvmField val affiliationStore = lazy { MMKV.mmkvWithID("SERVER_AFF") }
    @JvmField val subscriptionStore = lazy { MMKV.mmkvWithID("SUB") }
    /**
     * This one is a delegated property, so callers read the MMKV itself rather than a Lazy.
     */
    val settingsStorage: MMKV by lazy { MMKV.mmkvWithID("SETTING") }

    private const val KEY_SELECTED_SERVER = "SELECTED_SERVER"
    private const val KEY_PROFILE_IDS = "ANG_CONFIGS"
    private const val KEY_SUBSCRIPTION_IDS = "SUBSCRIPTION_IDS"
    private const val KEY_ROUTING_RULESETS = "pref_routing_ruleset"

    fun mainStore(): MMKV = mainStorage.value

    fun getSelectedServer(): String? = mainStore().decodeString(KEY_SELECTED_SERVER)

    /**
     * A missing or blank list yields a fresh empty mutable list, so callers can add to it and
     * write it back.
     */
    fun getProfileIds(): MutableList<String> = decodeList(mainStore().decodeString(KEY_PROFILE_IDS))

    fun getProfile(guid: String): ProfileItem? {
        // A blank guid returns null before the store is touched.
        if (guid.isBlank()) return null
        val json = profileStore.value.decodeString(guid)
        if (json.isNullOrBlank()) return null
        return JsonUtil.fromJson(ProfileItem::class.java, json)
    }

    /**
     * Stores the profile under a new guid, appended to the profile list, selects it and returns
     * the guid.
     */
    fun saveProfile(profile: ProfileItem): String {
        // The new guid is 32 hex digits of a random UUID from Utils.generateId.
        val guid = Utils.generateId()
        profileStore.value.encode(guid, JsonUtil.toJson2(profile))
        val ids = getProfileIds()
        ids.add(guid)
        // The new guid goes at the end of the list, and the whole list is written back as JSON.
        mainStore().encode(KEY_PROFILE_IDS, JsonUtil.toJson2(ids))
        mainStore().encode(KEY_SELECTED_SERVER, guid)
        return guid
    }

    /** Removes the profile with its raw config and affiliation info; a selected one is unselected. */
    fun removeProfile(guid: String) {
        if (guid.isBlank()) return
        // Clearing the selection first means getSelectedServer afterwards returns null rather than
        // a guid whose profile is gone.
        if (getSelectedServer() == guid) mainStore().removeValueForKey(KEY_SELECTED_SERVER)
        val ids = getProfileIds()
        // MutableList.remove drops only the first match; saveProfile never adds the same guid
        // twice.
        ids.remove(guid)
        mainStore().encode(KEY_PROFILE_IDS, JsonUtil.toJson2(ids))
        profileStore.value.removeValueForKey(guid)
        serverRawStorage.value.removeValueForKey(guid)
        affiliationStore.value.removeValueForKey(guid)
    }

    /**
     * The config comes first and the guid second; the guid is the key, matching the one used by
     * the profile store.
     */
    fun saveRawConfig(config: String, guid: String) {
        serverRawStorage.value.encode(guid, config)
    }

    fun getAffiliationInfo(guid: String): ServerAffiliationInfo? {
        if (guid.isBlank()) return null
        val json = affiliationStore.value.decodeString(guid)
        if (json.isNullOrBlank()) return null
        return JsonUtil.fromJson(ServerAffiliationInfo::class.java, json)
    }

    fun getSubscriptionIds(): MutableList<String> = decodeList(mainStore().decodeString(KEY_SUBSCRIPTION_IDS))

    fun saveSubscriptionIds(ids: List<String>) {
        mainStore().encode(KEY_SUBSCRIPTION_IDS, JsonUtil.toJson2(ids))
    }

    /**
     * Returns null, not an empty list, when nothing is stored, so an unset value and a stored
     * empty list ("[]") stay distinct.
     */
    fun decodeRoutingRulesets(): MutableList<RulesetItem>? {
        val json = settingsStorage.decodeString(KEY_ROUTING_RULESETS)
        if (json.isNullOrBlank()) return null
        // The TypeToken keeps the element type, so Gson builds RulesetItem objects instead of
        // generic maps.
        return JsonUtil.gson.fromJson(json, object : TypeToken<MutableList<RulesetItem>>() {}.type)
    }

    private fun decodeList(json: String?): MutableList<String> {
        if (json.isNullOrBlank()) return mutableListOf()
        // The ?: covers the JSON text "null", which Gson decodes to null.
        return JsonUtil.gson.fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
            ?: mutableListOf()
    }
}
