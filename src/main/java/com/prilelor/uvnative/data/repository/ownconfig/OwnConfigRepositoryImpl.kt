/*
 * Keeps the user's own proxy configs and subscriptions, whose ids start with "byo-", and imports
 * new ones from QR images, pasted text, URLs and subscription links, storing them through
 * AngConfigManagerWrapper. Each mutating call runs on the IO dispatcher, changes the wrapper's
 * storage, then calls reloadState(), which rebuilds both exposed flows from what the wrapper now
 * holds. Text passes through decodeConfigText, which may Base64-decode it, and then importText
 * either stores one JSON custom config or parses share links line by line. A bare http(s) URL
 * imported under "byo-local" goes to importAsSubscription instead, which adds or refreshes a
 * subscription; that fetches the content and comes back to importText under the subscription's own
 * id.
 */
package com.prilelor.uvnative.data.repository.ownconfig

import javax.inject.Inject

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.google.zxing.RGBLuminanceSource
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.data.entity.ownconfig.ImportResult
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfigType
import com.prilelor.uvnative.data.entity.ownconfig.OwnSubscription
import com.prilelor.uvnative.domain.manager.UrlFetcher
import com.prilelor.uvnative.domain.repository.OwnConfigRepository
import com.prilelor.uvnative.services.vpn.dto.EConfigType
import com.prilelor.uvnative.services.vpn.dto.SubscriptionItem
import com.prilelor.uvnative.services.vpn.util.AngConfigManagerWrapper
import com.prilelor.uvnative.services.vpn.util.QRCodeDecoder
import java.net.URI
import java.util.Base64
import java.util.UUID
import com.prilelor.uvnative.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

internal class OwnConfigRepositoryImpl @Inject constructor(
    private val angConfigManagerWrapper: AngConfigManagerWrapper,
    private val urlFetcher: UrlFetcher,
    private val storageService: NewStorageService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
): OwnConfigRepository {
    /**
     * Written only by reloadState, so the flow always mirrors the wrapper's stored profiles rather
     * than tracking changes itself.
     */
    private val configsState = MutableStateFlow<List<OwnConfig>>(emptyList())
    override val configs: Flow<List<OwnConfig>> = configsState.asStateFlow()

    private val subscriptionsState = MutableStateFlow<List<OwnSubscription>>(emptyList())
    override val subscriptions: Flow<List<OwnSubscription>> = subscriptionsState.asStateFlow()

    /**
     * Read from storage on every access, not cached, and false when the key has never been
     * written.
     */
    override val hasConfig: Boolean get() = storageService.getMmkvBoolean(prefFastName = "byo_config_enabled", defaultValue = false)

    init {
        // Fills both flows from stored data at construction so collectors see existing configs
        // before any call; this first load runs on the constructing thread, not on ioDispatcher.
        reloadState()
    }

    override suspend fun deleteSubscription(subscriptionId: String) = withContext(ioDispatcher) {
        angConfigManagerWrapper.removeSubscription(subscriptionId)
        reloadState()
    }

    /**
     * Returns null when the bytes do not decode to a bitmap, no QR code is found, or the decoded
     * text is blank; otherwise the text is imported as local configs.
     */
    override suspend fun importQrImage(bytes: ByteArray): ImportResult? = withContext(ioDispatcher) {
        val bitmap: Bitmap? = try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            // Downsample large images so the shorter side is around 1080 pixels
            val sampleSize = minOf(options.outHeight, options.outWidth) / 1080
            // Example: a 4000x3000 image gives 3000 / 1080 = 2, so it decodes at about 2000x1500;
            // any image whose shorter side is under 1080 gives 0, which is clamped to 1 (full
            // size).
            options.inSampleSize = if (sampleSize <= 0) 1 else sampleSize
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            options.inJustDecodeBounds = false
            // Can return null for bytes that are not an image, which later makes qr null.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        } catch (e: Exception) {
            CrashLogger.recordNonFatal(e, CrashEventType.UNEXPECTED_EXCEPTION)
            null
        }
        Log.d(
            "QRIMPORT",
            "gallery decode: inputBytes=${bytes.size} bitmap=${bitmap?.width}x${bitmap?.height} config=${bitmap?.config}"
        )
        val qr: String? = if (bitmap != null) {
            try {
                val width = bitmap.width
                val height = bitmap.height
                // getPixels writes packed ARGB ints row by row with stride equal to width, the
                // layout RGBLuminanceSource reads.
                val pixels = IntArray(width * height)
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                QRCodeDecoder.decode(RGBLuminanceSource(width, height, pixels))
            } catch (e: Exception) {
                Log.d("QRIMPORT", "syncDecodeQRCode threw: ${e.javaClass.simpleName}: ${e.message}")
                CrashLogger.recordNonFatal(e, CrashEventType.UNEXPECTED_EXCEPTION)
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        Log.d("QRIMPORT", "gallery decode result: ${if (qr == null) "null" else "len=${qr.length}"}")
        when {
            // A blank decode gives null rather than an empty ImportResult, so callers can tell "no
            // QR" from "nothing imported".
            qr.isNullOrBlank() -> null
            else -> importText(text = qr, subscriptionId = "byo-local")
        }
    }

    /**
     * Fails without changes when the id is unknown, the fetch fails, or the content holds no
     * parseable share link; only after that check are the subscription's old profiles replaced.
     */
    override suspend fun refreshSubscription(subscriptionId: String): Resource<ImportResult> = withContext(ioDispatcher) {
        val targetSubscription = angConfigManagerWrapper.getSubscriptions()
            .firstOrNull { it.first == subscriptionId } ?: return@withContext Resource.Error(message = "subscription not found")
        urlFetcher.fetchUrl(url = targetSubscription.second.url)
            .onFailure {
                reloadState()
                return@withContext Resource.Error(message = it.message.orEmpty())
            }
            .onSuccess { content ->
                val normalized = decodeConfigText(text = content)
                // At least one trimmed line must carry a supported prefix and parse into a
                // profile; otherwise the existing profiles stay.
                val hasValidConfig = normalized.lines().any { line ->
                    proxyUriPrefixes.any { line.trim().startsWith(it) } &&
                        angConfigManagerWrapper.parseProfileLink(line.trim()) != null
                }
                if (!hasValidConfig) {
                    reloadState()
                    return@withContext Resource.Error(message = "no valid config in subscription")
                }
                val existing = angConfigManagerWrapper.getProfilesBySubscription(subscriptionId)
                // Old profiles are removed only after validation, so a failed or empty fetch never
                // empties a working subscription.
                existing.forEach { (guid, _) -> angConfigManagerWrapper.removeProfile(guid) }
                return@withContext importText(text = normalized, subscriptionId = subscriptionId).apply {
                    reloadState()
                }.let { Resource.Success(data = it) }
            }
        return@withContext Resource.Success(data = ImportResult())
    }

    override suspend fun importText(text: String, subscriptionId: String): ImportResult = withContext(ioDispatcher) {
        val trimmed = text.trim()
        val isHttp = (trimmed.startsWith("http://") || trimmed.startsWith("https://")) && trimmed.none { it.isWhitespace() }
        // Refreshes pass their own subscription id, so fetched content that is itself a URL is
        // never turned into another subscription.
        if (subscriptionId == "byo-local" && isHttp) {
            return@withContext importAsSubscription(url = trimmed)
        }

        // Remember the selected server so it can be restored after the import.
        val previouslySelected = angConfigManagerWrapper.getSelectedServer()

        val normalized = decodeConfigText(text = text).trim()
        // A full JSON config with inbounds and outbounds is imported as a single custom config.
        val isJsonConfig = normalized.startsWith("{") && normalized.contains("inbounds") && normalized.contains("outbounds")
        val result = when {
            isJsonConfig -> {
                val imported = angConfigManagerWrapper.importCustomConfig(config = normalized, subscriptionId = subscriptionId)
                if (imported == null) ImportResult(skippedInvalid = 1) else ImportResult(added = 1)
            }
            else -> {
                // Profiles already stored for this id, used to detect duplicates; new profiles are
                // appended, so two different links that parse to equal profiles count once.
                val existingProfiles = angConfigManagerWrapper.getProfilesBySubscription(prefix = subscriptionId)
                    .map { it.second }
                    .toMutableList()
                var native = 0
                var unsupported = 0
                var invalid = 0
                var duplicate = 0
                normalized.lines().map(String::trim).filter(String::isNotEmpty).distinct().forEach { line ->
                    when {
                        // Supported share links are parsed into profiles; duplicates are skipped.
                        proxyUriPrefixes.any { line.startsWith(it) } -> {
                            val profile = angConfigManagerWrapper.parseProfileLink(link = line)
                            if (profile == null) { invalid += 1 } else if (existingProfiles.any { it == profile }) { duplicate += 1 } else {
                                angConfigManagerWrapper.addProfile(subscriptionId = subscriptionId, item = profile)
                                existingProfiles.add(profile); native += 1
                            }
                        }
                        // Other URI schemes are counted as unsupported.
                        line.contains("://") -> unsupported += 1
                        else -> invalid += 1
                    }
                }
                ImportResult(added = native, skippedUnsupported = unsupported, skippedInvalid = invalid, skippedDuplicate = duplicate)
            }
        }
        // Runs for both the JSON and share-link branches.
        if (previouslySelected != null) angConfigManagerWrapper.setSelectedServer(previouslySelected)
        reloadState()
        return@withContext result
    }

    /**
     * The subscription stays saved even when the following refresh returns an error.
     */
    override suspend fun addSubscription(remarks: String, url: String): Resource<ImportResult> {
        return withContext(ioDispatcher) {
            // The random UUID keeps each added subscription's id unique, even for repeated URLs.
            val subId = "byo-${UUID.randomUUID()}" // "byo-" prefix keeps these separate from the builtin servers
            angConfigManagerWrapper.saveSubscription(
                subscriptionId = subId,
                item = SubscriptionItem(remarks = remarks, url = url)
            )
            reloadState()
            return@withContext refreshSubscription(subId)
        }
    }

    /**
     * Unlike the other mutators, this runs on the caller's thread and does not reload the flows.
     */
    override fun selectConfig(guid: String) {
        angConfigManagerWrapper.setSelectedServer(guid)
    }

    override suspend fun deleteConfig(guid: String) = withContext(ioDispatcher) {
        angConfigManagerWrapper.removeProfile(guid)
        reloadState()
    }

    override suspend fun measureDelay(guid: String): Long = withContext(ioDispatcher) {
        // -1 signals that no config exists for the guid.
        val config = angConfigManagerWrapper.getV2rayConfig(guid = guid) ?: return@withContext -1L
        val delay = angConfigManagerWrapper.measureDelay(config)
        // The stored delay is what reloadState reads back; values of zero or below show as no
        // delay.
        angConfigManagerWrapper.setTestDelay(delay = delay, guid = guid)
        reloadState()
        return@withContext delay
    }

    override suspend fun importFromUrl(url: String): Resource<ImportResult> = withContext(ioDispatcher) {
        urlFetcher.fetchUrl(url = url)
            .onFailure {
                return@withContext Resource.Error(message = it.message.orEmpty())
            }
            .onSuccess { content ->
                return@withContext Resource.Success(data = importText(text = decodeConfigText(text = content), subscriptionId = "byo-local"))
            }
        return@withContext Resource.Success(data = ImportResult())
    }

    /**
     * Imports a subscription link: refreshes an existing subscription with the same URL, or adds a new one
     * named after the URL's host.
     */
    private suspend fun importAsSubscription(url: String): ImportResult {
        val existingSubs = angConfigManagerWrapper.getSubscriptions()
        val existing = existingSubs.firstOrNull { it.second.url == url }?.first
        val resource = if (existing == null) {
            val urlRemarks = runCatching { URI(url).host }.getOrNull()?.removePrefix("www.") ?: "Subscription"
            addSubscription(remarks = urlRemarks, url = url)
        } else {
            refreshSubscription(subscriptionId = existing)
        }
        // Any error result, such as a failed fetch or no valid config, is reported as one invalid
        // item.
        return (resource as? Resource.Success)?.data ?: ImportResult(skippedInvalid = 1)
    }

    /**
     * Returns the trimmed text as-is when it contains a share link or is JSON. Otherwise tries to Base64-decode it
     * and returns the decoded text if that contains a share link, else the trimmed text.
     */
    private fun decodeConfigText(text: String): String {
        val trimmed = text.trim()
        return when {
            // Any prefix found anywhere in the text skips decoding, so text that mixes a link with
            // Base64 is returned undecoded.
            proxyUriPrefixes.any { trimmed.contains(it) } -> trimmed
            trimmed.startsWith("{") -> trimmed
            else -> {
                val decodedText: String? =
                    try {
                        // The MIME decoder skips line breaks and other non-alphabet characters, so
                        // wrapped Base64 bodies decode; input it rejects throws and is caught
                        // below.
                        String(Base64.getMimeDecoder().decode(trimmed), Charsets.UTF_8)
                    } catch (e: Throwable) {
                        null
                    }
                when {
                    decodedText != null && proxyUriPrefixes.any { decodedText.contains(it) } -> decodedText
                    else -> trimmed
                }
            }
        }
    }

    private fun reloadState() {
        // One prefix lookup with "byo-" collects profiles from local imports and every own
        // subscription.
        val servers = angConfigManagerWrapper.getProfilesBySubscription("byo-")
        configsState.value = servers.map { (guid, profile) ->
            val type = when (profile.configType) {
                EConfigType.VLESS -> OwnConfigType.VLESS
                EConfigType.VMESS -> OwnConfigType.VMESS
                EConfigType.TROJAN -> OwnConfigType.TROJAN
                else -> OwnConfigType.CUSTOM
            }
            OwnConfig(
                guid = guid,
                name = profile.remarks,
                type = type,
                address = profile.serverAddressAndPort,
                subscriptionId = profile.subscriptionId,
                delayMillis = angConfigManagerWrapper.getTestDelay(guid).takeIf { it > 0 }
            )
        }

        // Only subscriptions with the "byo-" prefix appear; each count is the number of collected
        // profiles whose subscriptionId equals that subscription's id.
        subscriptionsState.value = angConfigManagerWrapper.getSubscriptions()
            .filter { it.first.startsWith("byo-") }
            .map { (guid, item) ->
                OwnSubscription(
                    name = item.remarks,
                    id = guid,
                    url = item.url,
                    configCount = servers.count { it.second.subscriptionId == guid }
                )
            }
    }

    companion object {
        /**
         * Only these three schemes count as share links; other lines containing "://" are counted
         * as unsupported.
         */
        private val proxyUriPrefixes = listOf("vless://", "vmess://", "trojan://")
    }
}
