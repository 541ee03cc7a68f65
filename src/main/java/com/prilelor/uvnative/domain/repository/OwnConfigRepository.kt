package com.prilelor.uvnative.domain.repository

import com.prilelor.uvnative.data.entity.ownconfig.ImportResult
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig
import com.prilelor.uvnative.data.entity.ownconfig.OwnSubscription
import com.syrania.library.network.utils.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing the user's own configurations.
 */
interface OwnConfigRepository {

    /** Emits all stored configs. */
    val configs: Flow<List<OwnConfig>>

    /** Emits all stored subscriptions. */
    val subscriptions: Flow<List<OwnSubscription>>

    /**
     * True if at least one own config exists.
     */
    val hasConfig: Boolean

    /**
     * Removes the subscription with [subscriptionId] and its configs.
     */
    suspend fun deleteSubscription(subscriptionId: String)

    /**
     * Imports the share links found in a QR code image; null if the image holds none.
     *
     * @param bytes Raw image bytes.
     */
    suspend fun importQrImage(bytes: ByteArray): ImportResult?

    /**
     * Fetches the subscription again and replaces its configs. Reports its outcome as a Resource,
     * like addSubscription and importFromUrl.
     */
    suspend fun refreshSubscription(subscriptionId: String): Resource<ImportResult>

    /** Imports the share links in [text] under [subscriptionId]. */
    suspend fun importText(text: String, subscriptionId: String): ImportResult

    suspend fun addSubscription(remarks: String, url: String): Resource<ImportResult>

    /** Marks the config with [guid] as the selected one. */
    fun selectConfig(guid: String)

    /**
     * Removes the config with [guid].
     */
    suspend fun deleteConfig(guid: String)

    /**
     * Measures the config's delay in milliseconds and stores it; -1 if there is no such config.
     */
    suspend fun measureDelay(guid: String): Long

    suspend fun importFromUrl(url: String): Resource<ImportResult>
}
