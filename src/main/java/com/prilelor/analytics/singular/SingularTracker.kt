package com.prilelor.analytics.singular

/**
 * Tracks Singular-specific state:
 *   - stores the SDID and the last synced SDID
 *   - updates the Singular user on login / logout
 */
interface SingularTracker {
    /** Stores [sdid] as the current SDID; blank values are ignored. */
    fun setSdid(sdid: String)

    /**
     * Returns the current SDID only if it hasn't been synced to the server yet.
     * Returns null when already synced, no SDID assigned, or SDID is blank.
     * Does NOT clear the value from preferences.
     */
    fun getPendingSdid(): String?

    /**
     * Persists [sdid] as the last-synced SDID so that [getPendingSdid] returns null
     * until the value changes. Blank values are ignored.
     */
    fun setSyncedSdid(sdid: String)

    /**
     * Passes a non-blank [userId] to Singular and stores it; when [isGuest] is set,
     * logs out a previously stored user instead.
     */
    fun updateUser(userId: String, isGuest: Boolean)

    /** Logs out of Singular and clears the stored last user id. */
    fun logout()
}
