package com.prilelor.uvnative.services.vpn.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Patterns
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.URI
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID

object Utils {

    @JvmField val mainStorage = lazy { MMKV.mmkvWithID("MAIN") }

    fun getMmkv(): MMKV? = mainStorage.value

    /** A new random id, 32 hex digits. */
    fun generateId(): String = UUID.randomUUID().toString().replace("-", "")

    fun parseInt(default: Int, str: String?): Int = str?.trim()?.toIntOrNull() ?: default

    /** True for a literal IPv4 address, or an IPv6 one with or without brackets. */
    fun isIpAddress(value: String?): Boolean {
        if (value.isNullOrBlank()) return false
        val v = value.trim().removePrefix("[").removeSuffix("]")
        return isIpv4(v) || isIpv6(v)
    }

    /** An IP address, optionally with a "/prefix" as in DNS and route settings. */
    fun isValidIpAddress(value: String?): Boolean {
        if (value.isNullOrBlank()) return false
        val v = value.trim()
        val slash = v.indexOf('/')
        if (slash < 0) return isIpAddress(v)
        val prefix = v.substring(slash + 1).toIntOrNull() ?: return false
        val addr = v.substring(0, slash)
        return when {
            isIpv4(addr) -> prefix in 0..32
            isIpv6(addr) -> prefix in 0..128
            else -> false
        }
    }

    fun isValidUrl(value: String?): Boolean {
        if (value.isNullOrBlank()) return false
        return try {
            Patterns.WEB_URL.matcher(value).matches() || URI(value).let { it.scheme != null && it.host != null }
        } catch (e: Exception) {
            false
        }
    }

    private fun isIpv4(v: String): Boolean {
        val parts = v.split('.')
        if (parts.size != 4) return false
        return parts.all { p -> p.isNotEmpty() && p.length <= 3 && p.all { it.isDigit() } && p.toInt() <= 255 }
    }

    private fun isIpv6(v: String): Boolean {
        if (!v.contains(':')) return false
        val addr = v.substringBefore('%')
        if (addr.count { it == ':' } > 7 || addr.contains(":::")) return false
        val doubleColon = addr.indexOf("::")
        if (doubleColon >= 0 && addr.indexOf("::", doubleColon + 1) >= 0) return false
        val groups = addr.split(':').filter { it.isNotEmpty() }
        val last = groups.lastOrNull()
        // An IPv4 tail ("::ffff:1.2.3.4") counts as two groups.
        val tailIsV4 = last != null && last.contains('.') && isIpv4(last)
        val hexGroups = if (tailIsV4) groups.dropLast(1) else groups
        if (!hexGroups.all { g -> g.length in 1..4 && g.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' } }) return false
        val count = hexGroups.size + if (tailIsV4) 2 else 0
        return if (doubleColon >= 0) count < 8 else count == 8
    }

    /** Directory the core reads its geo files from. */
    fun getAssetPath(context: Context?): String {
        if (context == null) return ""
        val dir = context.getExternalFilesDir("assets") ?: File(context.filesDir, "assets")
        dir.mkdirs()
        return dir.absolutePath
    }

    /**
     * The key the core environment is set up with: made once per install and kept, so it stays
     * the same across starts.
     */
    fun getEnvKey(): String {
        val store = mainStorage.value
        store.decodeString("DEVICE_ENV_KEY")?.takeIf { it.isNotBlank() }?.let { return it }
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val key = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP or android.util.Base64.URL_SAFE)
        store.encode("DEVICE_ENV_KEY", key)
        return key
    }

    /** Asks the running service to stop (key 4 on the service action). */
    fun stopVpnService(context: Context) {
        context.sendBroadcast(
            Intent("nebula.action.service").setPackage(context.packageName).putExtra("key", 4).putExtra("content", "")
        )
    }

    /**
     * Drops the cached server configs (the profiles stored with no subscription, which are fetched
     * again on connect) and the files in the app's cache directory.
     */
    fun clearCache(context: Context) {
        MmkvManager.getProfileIds()
            .filter { MmkvManager.getProfile(it)?.subscriptionId.isNullOrEmpty() }
            .forEach { MmkvManager.removeProfile(it) }
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Counts the free sessions ended by the time limit, with the time of the last one.
     */
    fun increaseFreemiumStats(context: Context) {
        val store = mainStorage.value
        store.encode("FREEMIUM_SESSIONS_ENDED", store.decodeInt("FREEMIUM_SESSIONS_ENDED", 0) + 1)
        store.encode("FREEMIUM_LAST_ENDED_MS", System.currentTimeMillis())
    }

    /**
     * The VPN permission was refused: the VPN is not running, which the screen is told as a
     * not-running state (key 12 on the activity action).
     */
    fun handleDeniedPermission(activity: Activity) {
        activity.sendBroadcast(
            Intent("com.prilelor.uvnative.services.vpn.action.activity").setPackage(activity.packageName)
                .putExtra("key", 12).putExtra("content", "")
        )
    }

    /** Applies the language chosen in the settings ("selected_language") to the activity. */
    @Suppress("DEPRECATION")
    fun configureActivity(activity: Activity) {
        val language = MMKV.mmkvWithID("keyvalue").decodeString("selected_language")
        if (language.isNullOrBlank()) return
        val locale = Locale(language)
        Locale.setDefault(locale)
        val res = activity.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }
}
