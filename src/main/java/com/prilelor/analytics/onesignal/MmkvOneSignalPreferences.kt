package com.prilelor.analytics.onesignal

/**
 * [OneSignalPreferences] backed by MMKV.
 */
class MmkvOneSignalPreferences : OneSignalPreferences {
    /**
     * Empty companion; it gives a target for companion extension functions.
     */
    companion object
}
