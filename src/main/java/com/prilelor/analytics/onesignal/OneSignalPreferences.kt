package com.prilelor.analytics.onesignal

/**
 * Persistence for the OneSignal integration; [MmkvOneSignalPreferences] is the MMKV-backed
 * implementation.
 */
interface OneSignalPreferences
