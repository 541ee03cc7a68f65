package com.prilelor.analytics.onesignal

/**
 * Declares no members; it only satisfies the OneSignalSdkWrapper type.
 */
class OneSignalSdkWrapperImpl : OneSignalSdkWrapper
