/*
 * Injectable OneSignalSdkWrapper that declares no members of its own.
 */
package com.prilelor.analytics.onesignal

import javax.inject.Inject

class OneSignalSdkWrapperImpl @Inject constructor() : OneSignalSdkWrapper
