package com.prilelor.analytics.onesignal

/**
 * Wrapper around the OneSignal SDK, implemented by [OneSignalSdkWrapperImpl].
 */
interface OneSignalSdkWrapper
