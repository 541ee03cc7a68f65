package com.singular.sdk.internal

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/**
 * Thin wrapper around Android DataStore (Preferences) adding:
 * - In-memory cache (latest snapshot) for fast synchronous reads off-main thread
 * - Asynchronous writes on a single serialized dispatcher
 * - A SharedPreferences fallback when DataStore cannot be loaded
 *
 * All APIs are synchronous for easy interop with legacy SharedPreferences call sites during migration.
 *
 * Concurrency model:
 * - Reads use the latest cached Preferences snapshot guarded by @Volatile
 * - Writes are queued on a serialized dispatcher (limitedParallelism(1)) so they execute in order and off of the main thread
 * - Each write first updates the cached snapshot (loading it from disk if not yet cached), then persists via DataStore.edit
 */
class SingularDataStore private constructor(context: Context, private val fileName: String) {

    /**
     * The application context is held because instances are cached for the life of the process.
     */
    private val appContext = context.applicationContext
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // Serialized write dispatcher: ensures strictly ordered, non-main-thread writes
    private val writeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    // Preferences DataStore, migrating the SharedPreferences file of the same name
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        migrations = listOf(
            SharedPreferencesMigration(
                context = appContext,
                sharedPreferencesName = fileName
            )
        ),
        scope = ioScope,
        produceFile = { appContext.dataStoreFile(".preferences_pb$fileName") }
    )

    // Latest in-memory snapshot
    @Volatile private var cachedPreferences: Preferences? = null
    // Set when DataStore failed to load; writes then go to SharedPreferences
    @Volatile private var fallbackMode = false

    /**
     * Warms the cache in the background.
     */
    internal fun preload() {
        ioScope.launch {
            // Failures are ignored here. The snapshot this loads is reused by later synchronous
            // reads.
            try { getPreferences() } catch (_: Throwable) { }
        }
    }

    fun putLong(value: Long, key: String) = write(longPreferencesKey(key), value)
    /**
     * A value stored under the same name with a different type is not found, so the default is
     * returned.
     */
    fun getLong(key: String, default: Long): Long = getPreferences()[longPreferencesKey(key)] ?: default
    fun putString(key: String, value: String) = write(stringPreferencesKey(key), value)
    fun getString(key: String, default: String): String = getPreferences()[stringPreferencesKey(key)] ?: default
    fun putBoolean(key: String, value: Boolean) = write(booleanPreferencesKey(key), value)
    /**
     * There is no default parameter, so a missing key reads as false.
     */
    fun getBoolean(key: String): Boolean = getPreferences()[booleanPreferencesKey(key)] ?: false

    /**
     * Returns current cached Preferences, initializing the cache synchronously on first access.
     * This ensures reads can occur immediately off-main-thread without suspendable APIs leaking.
     */
    private fun getPreferences(): Preferences {
        // Lock-free fast path. The volatile read sees a snapshot published by any thread.
        cachedPreferences?.let { return it }
        synchronized(this) {
            // Checked again under the lock so only one thread loads from disk and the others reuse
            // its result.
            cachedPreferences?.let { return it }
            val snap = loadInitialSnapshot()
            cachedPreferences = snap
            return snap
        }
    }

    /**
     * Fetch the first emitted snapshot from DataStore (disk or migration).
     * Runs synchronously via runBlocking, best-effort at startup.
     * Falls back to SharedPreferences if DataStore fails.
     */
    private fun loadInitialSnapshot(): Preferences {
        return try {
            // Blocks the calling thread until DataStore emits, which includes running the
            // SharedPreferences migration, so this can be slow on first access.
            val prefs = runBlocking { dataStore.data.first() }
            fallbackMode = false
            prefs
        } catch (e: Throwable) {
            // Fallback to SharedPreferences if DataStore fails
            fallbackMode = true
            try {
                val sharedPrefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                val mutablePrefs = mutablePreferencesOf()

                // Copy existing SharedPreferences data to DataStore-compatible format
                val allPrefs = sharedPrefs.all
                // Only String, Long, Int and Boolean entries are copied; values of any other type
                // are left out of the snapshot.
                allPrefs.forEach { (key, value) ->
                    when (value) {
                        is String -> mutablePrefs[stringPreferencesKey(key)] = value
                        is Long -> mutablePrefs[longPreferencesKey(key)] = value
                        is Int -> mutablePrefs[intPreferencesKey(key)] = value
                        is Boolean -> mutablePrefs[booleanPreferencesKey(key)] = value
                    }
                }
                mutablePrefs
            } catch (e2: Throwable) {
                // If both DataStore and SharedPreferences fail, return empty preferences
                emptyPreferences()
            }
        }
    }

    private fun <T : Any> write(key: Preferences.Key<T>, value: T) {
        synchronized(this) {
            // The cache is updated under the lock before the disk write is queued, so reads see
            // the new value at once, even if persisting later fails.
            val updated = getPreferences().toMutablePreferences().also { it[key] = value }
            cachedPreferences = updated

            // The flag is set only when the snapshot is first loaded, so a store that starts in
            // fallback keeps writing to SharedPreferences.
            if (fallbackMode) {
                // Use SharedPreferences fallback
                writeToSharedPreferences(value, key.name)
            } else {
                // Use DataStore
                writeScope.launch {
                    // Runs on the single-threaded write scope, so edits reach disk in call order.
                    // A failure is swallowed and the cache keeps the new value.
                    try {
                        dataStore.edit { prefs -> prefs[key] = value }
                    } catch (e: Throwable) {
                        // Ignore write failures
                    }
                }
            }
        }
    }

    private fun writeToSharedPreferences(value: Any, key: String) {
        try {
            val sharedPrefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            val editor = sharedPrefs.edit()
            when (value) {
                is String -> editor.putString(key, value)
                is Long -> editor.putLong(key, value)
                is Int -> editor.putInt(key, value)
                is Boolean -> editor.putBoolean(key, value)
            }
            // apply() updates the in-memory SharedPreferences at once and writes to disk in the
            // background.
            editor.apply()
        } catch (e: Throwable) {
            // Ignore write failures
        }
    }

    /**
     * Remove preference entries by string key across supported types.
     */
    @Synchronized
    fun remove(key: String) {
        val allKeys: Set<Preferences.Key<*>> = getPreferences().asMap().keys
        // Keys are typed, so one name can match several keys, such as a Long and a String both
        // named "x". All of them are removed.
        val matching: List<Preferences.Key<*>> = allKeys.filter { it.name == key }
        // An unknown name changes neither the cache nor the disk.
        if (matching.isEmpty()) return

        val base = getPreferences()
        val updated: MutablePreferences = base.toMutablePreferences().also {
            matching.forEach { k -> it.remove(k) }
        }
        cachedPreferences = updated

        if (fallbackMode) {
            // Use SharedPreferences fallback
            val namesToRemove: List<String> = matching.map { it.name }
            try {
                val sharedPrefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                val editor = sharedPrefs.edit()
                namesToRemove.forEach { editor.remove(it) }
                editor.apply()
            } catch (_: Throwable) { }
        } else {
            // Use DataStore
            writeScope.launch {
                try {
                    dataStore.edit { prefs ->
                        matching.forEach { prefs.remove(it) }
                    }
                } catch (_: Throwable) { }
            }
        }
    }

    companion object {
        private val instances = ConcurrentHashMap<String, SingularDataStore>()
        fun getInstance(context: Context, fileName: String): SingularDataStore {
            // Concurrent callers for the same fileName get one instance. Contexts passed after the
            // first call are not used.
            return instances[fileName] ?: synchronized(instances) {
                instances[fileName] ?: SingularDataStore(context, fileName).also { instances[fileName] = it }
            }
        }
    }
}
