/*
 * Wraps two key-value stores, a private SharedPreferences file and an MMKV instance, behind typed
 * get and put helpers keyed by the companion constants. Each key lives in whichever store its
 * writer uses, so reading it from the other store returns the default. resetSettings writes
 * default values for session, location and cache keys into both stores.
 */
package com.syrania.library.network.storage

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

class NewStorageService @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Public, so callers can read or edit it directly. Each pref put helper opens its own editor
     * and calls apply, which updates memory at once and writes to disk in the background.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("global", Context.MODE_PRIVATE)

    /**
     * Created on the first getMmkv call under Kotlin's synchronized lazy. MMKV must be initialized
     * before that first call.
     */
    private val mmkvLazy = lazy {
        MMKV.mmkvWithID("keyvalue")
    }

    companion object {
        const val REFRESHTOKEN = "refreshToken"
        const val ACCESSTOKEN = "accessToken"
        const val ISGUEST = "isGuess"
        const val AUTHLASTSTATE = "authLastState"
        const val LOGINEMAIL = "email"
        const val SELECTEDLOCATIONID = "location_id"
        const val SELECTEDLOCATIONNAME = "location_name"
        const val SELECTEDLOCATIONFLAG = "location_country_code"
        const val SELECTEDLOCATIONIMAGEURL = "location_image_url"
        const val SELECTEDLOCATIONISPREMIUM = "location_is_premium"
        const val SELECTEDLOCATIONQUALITY = "LOCATION_QUALITY"
        const val SELECTEDLOCATIONPROTOCOL = "protocol_name"
        const val LAST_PREMIUM = "profileIsPremium"
        const val COMPLETED_UPGRADE_TASKS = "COMPLETED_UPGRADE_TASKS"
        const val CACHED_APP_CONFIG = "CACHED_APP_CONFIG"
        const val CACHED_VERSION_CODE = "CACHED_VERSION_CODE"
    }

    /**
     * Writes defaults rather than removing keys, so contains() still reports these keys
     * afterwards. LAST_PREMIUM is cleared in both stores, guest mode is set in MMKV, and the
     * location id becomes AUTO rather than empty.
     */
    fun resetSettings() {
        putMmkvString(CACHED_APP_CONFIG, "")
        getMmkv().putInt(CACHED_VERSION_CODE, -1)
        putMmkvString(COMPLETED_UPGRADE_TASKS, "")
        getMmkv().putBoolean(LAST_PREMIUM, false)
        putPrefString(REFRESHTOKEN, "")
        putPrefString(ACCESSTOKEN, "")
        putPrefString(AUTHLASTSTATE, "")
        putPrefString(LOGINEMAIL, "")
        putPrefString(SELECTEDLOCATIONNAME, "")
        putPrefString(SELECTEDLOCATIONFLAG, "")
        putPrefString(SELECTEDLOCATIONIMAGEURL, "")
        putPrefBoolean(SELECTEDLOCATIONISPREMIUM, false)
        // The value comes first here, so 3 is stored under the quality key.
        putPrefInt(3, SELECTEDLOCATIONQUALITY)
        putPrefString(SELECTEDLOCATIONPROTOCOL, "")
        putPrefString(SELECTEDLOCATIONID, "AUTO")
        putPrefString("-1", "-1")
        putPrefBoolean(LAST_PREMIUM, false)
        getMmkv().putBoolean(ISGUEST, true)
        getMmkv().apply()
    }
    fun getPrefString(prefFastName: String, defaultValue: String): String {
        // The elvis guards the nullable platform result, so the return is never null.
        val value = prefs.getString(prefFastName, defaultValue)
        return value ?: defaultValue
    }

    /**
     * Takes the default before the key, the reverse of the other getters.
     */
    fun getMmkvLong(defaultValue: Long, prefFastName: String): Long {
        return getMmkv().getLong(prefFastName, defaultValue)
    }

    /**
     * Unlike getPrefString, the result stays nullable, as MMKV returns it.
     */
    fun getMmkvString(prefFastName: String, defaultValue: String): String? {
        return getMmkv().getString(prefFastName, defaultValue)
    }

    fun getMmkvBoolean(prefFastName: String, defaultValue: Boolean): Boolean {
        return getMmkv().getBoolean(prefFastName, defaultValue)
    }

    fun getPrefBoolean(prefFastName: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(prefFastName, defaultValue)
    }

    fun getMmkv(): MMKV {
        return mmkvLazy.value
    }

    /**
     * Value then key. Each call applies its own edit, so resetSettings issues a separate write for
     * each preference key.
     */
    fun putPrefInt(value: Int, prefFastName: String) {
        prefs.edit().putInt(prefFastName, value).apply()
    }

    fun putPrefLong(value: Long, prefFastName: String) {
        prefs.edit().putLong(prefFastName, value).apply()
    }

    fun putPrefString(prefFastName: String, value: String) {
        prefs.edit().putString(prefFastName, value).apply()
    }

    fun putPrefBoolean(prefFastName: String, value: Boolean) {
        prefs.edit().putBoolean(prefFastName, value).apply()
    }

    /**
     * MMKV writes take effect directly on the instance, with no editor or apply step.
     */
    fun putMmkvString(prefFastName: String, value: String) {
        getMmkv().putString(prefFastName, value)
    }

    /**
     * Value then key, like putPrefInt and putPrefLong.
     */
    fun putMmkvLong(value: Long, prefFastName: String) {
        getMmkv().putLong(prefFastName, value)
    }

    fun putMmkvInt(value: Int, prefFastName: String) {
        getMmkv().putInt(prefFastName, value)
    }

    fun putMmkvBoolean(prefFastName: String, value: Boolean) {
        getMmkv().putBoolean(prefFastName, value)
    }

}
