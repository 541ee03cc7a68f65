/*
 * Implements SingularTracker with every call doing nothing and no pending SDID, so a caller bound
 * to it never syncs one.
 */
package com.prilelor.analytics.singular

import javax.inject.Inject

class NoOpSingularTracker @Inject constructor() : SingularTracker {
    override fun setSdid(sdid: String) = Unit
    override fun setSyncedSdid(sdid: String) = Unit
    override fun getPendingSdid(): String? = null
    override fun updateUser(userId: String, isReset: Boolean) = Unit
    override fun logout() = Unit
}
