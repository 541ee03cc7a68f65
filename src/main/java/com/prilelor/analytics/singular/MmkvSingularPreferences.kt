/*
 * Keeps the last user id in the singular_prefs MMKV store. A null or blank id removes the key
 * instead of being stored, and a blank value that is read back comes back as null.
 */
package com.prilelor.analytics.singular

import javax.inject.Inject
import com.tencent.mmkv.MMKV

class MmkvSingularPreferences @Inject constructor() : SingularPreferences {

    fun getLastUserId(): String? {
        return MMKV.mmkvWithID("singular_prefs")
            .decodeString("last_user_id", null)
            ?.takeIf { it.isNotBlank() }
    }

    fun setLastUserId(userId: String?) {
        if (userId.isNullOrBlank()) {
            MMKV.mmkvWithID("singular_prefs").removeValueForKey("last_user_id")
        } else {
            MMKV.mmkvWithID("singular_prefs").encode("last_user_id", userId)
        }
    }
}
