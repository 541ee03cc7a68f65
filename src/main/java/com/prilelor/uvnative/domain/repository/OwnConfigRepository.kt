package com.prilelor.uvnative.domain.repository

import com.prilelor.uvnative.data.entity.ownconfig.OwnConfigEntity
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing the user's own configurations.
 */
interface OwnConfigRepository {

    /** Emits the currently active own config, or null if none. */
    fun observeActiveConfig(): Flow<OwnConfigEntity?>

    /** Emits all stored configs. */
    fun observeConfigs(): Flow<List<OwnConfigEntity>>

    /**
     * Returns true if at least one own config exists.
     */
    fun hasConfig(): Boolean

    /**
     * Imports a config from its raw bytes and stores the result.
     *
     * @param raw Raw file bytes.
     */
    suspend fun importConfig(raw: ByteArray): Result<OwnConfigEntity>

    /** Marks the config with [configId] as the active one. */
    suspend fun activateConfig(configId: String)

    /**
     * Removes the config with [configId].
     */
    suspend fun removeConfig(configId: String)

    /**
     * Renames the display label of a config.
     */
    suspend fun renameConfig(configId: String, newName: String)

    /**
     * Exports the config as ByteArray.
     */
    suspend fun exportConfig(configId: String): ByteArray

    companion object

    /**
     * Reports its outcome as a Result, like importConfig and saveConfig.
     */
    suspend fun updateConfig(configId: String): Result<OwnConfigEntity>
    suspend fun saveConfig(name: String, content: String): Result<OwnConfigEntity>
    /**
     * The entity is nullable, so callers must handle a null result.
     */
    suspend fun getConfig(configId: String): OwnConfigEntity?
    fun deleteConfig(configId: String)
}
