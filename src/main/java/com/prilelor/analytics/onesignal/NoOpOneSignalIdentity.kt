package com.prilelor.analytics.onesignal

/**
 * Ignores every call, so OneSignal user state never changes through it.
 */
class NoOpOneSignalIdentity : OneSignalIdentity {

    override fun logout() = Unit

    override fun setEmail(email: String) = Unit

    override fun login(externalId: String) = Unit
}
