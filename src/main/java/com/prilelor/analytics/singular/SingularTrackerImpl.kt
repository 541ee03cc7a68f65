package com.prilelor.analytics.singular

import javax.inject.Inject
import com.singular.sdk.Singular
import com.tencent.mmkv.MMKV

class SingularTrackerImpl @Inject constructor(
    wrapper: SingularSdkWrapperImpl,
    private val preferences: MmkvSingularPreferences,
) : SingularTracker {

    override fun setSdid(sdid: String) {
        if (sdid.isBlank()) return
        MMKV.mmkvWithID("singular_prefs").encode("sdid", sdid)
    }

    override fun getPendingSdid(): String? {
        // A missing or blank SDID counts as none. Example: sdid "abc" with synced_sdid "abc"
        // returns null, and with synced_sdid absent returns "abc".
        val current = MMKV.mmkvWithID("singular_prefs").decodeString("sdid", null)?.takeIf { it.isNotBlank() } ?: return null
        val synced = MMKV.mmkvWithID("singular_prefs").decodeString("synced_sdid", null)?.takeIf { it.isNotBlank() }
        return if (current == synced) null else current
    }

    override fun setSyncedSdid(sdid: String) {
        if (sdid.isBlank()) return
        if (sdid.isBlank()) MMKV.mmkvWithID("singular_prefs").removeValueForKey("synced_sdid")
        else MMKV.mmkvWithID("singular_prefs").encode("synced_sdid", sdid)
    }

    override fun updateUser(userId: String, isGuest: Boolean) {
        if (isGuest) {
            // A guest update logs out only when a user id is stored, so repeated guest updates
            // skip Singular.unsetCustomUserId.
            if (preferences.getLastUserId() != null) {
                logout()
            }
        } else {
            if (userId.isNotBlank()) {
                val currentId = preferences.getLastUserId()

                // Singular.unsetCustomUserId runs only when the stored id differs, including when none is stored.
                // Singular.setCustomUserId and the store always follow.
                if (currentId != userId) { Singular.unsetCustomUserId() }
                Singular.setCustomUserId(userId)
                preferences.setLastUserId(userId)
            }
        }
    }

    override fun logout() {
        Singular.unsetCustomUserId()
        preferences.setLastUserId(null)
    }
}
