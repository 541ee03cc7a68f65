/*
 * OneSignalIdentity that ignores every call, so login, logout and email changes reach nothing.
 */
package com.prilelor.analytics.onesignal

import javax.inject.Inject

class NoOpOneSignalIdentity @Inject constructor() : OneSignalIdentity {

    override fun logout() = Unit

    override fun setEmail(email: String) = Unit

    override fun login(externalId: String) = Unit
}
