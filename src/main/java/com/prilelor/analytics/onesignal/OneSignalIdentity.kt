package com.prilelor.analytics.onesignal

/**
 * Anything that changes how OneSignal identifies the user over time:
 * external-id login/logout and email subscription.
 */
interface OneSignalIdentity {
    /**
     * Implementations either forward these to OneSignal or ignore them entirely.
     */
    fun login(externalId: String)

    fun logout()

    fun setEmail(email: String)
}
