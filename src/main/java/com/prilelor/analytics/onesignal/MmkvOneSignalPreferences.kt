package com.prilelor.analytics.onesignal

import javax.inject.Inject

/**
 * [OneSignalPreferences] backed by MMKV.
 */
class MmkvOneSignalPreferences @Inject constructor() : OneSignalPreferences {
    /**
     * Empty companion; it gives a target for companion extension functions.
     */
    companion object
}
