/*
 * Passes identity changes straight to the OneSignal SDK, keeping no local state and making no
 * checks.
 */
package com.prilelor.analytics.onesignal

import javax.inject.Inject
import com.onesignal.OneSignal

class OneSignalIdentityImpl @Inject constructor() : OneSignalIdentity {

    override fun setEmail(email: String) {
        // Attaches the email to whichever user OneSignal holds at call time.
        OneSignal.User.addEmail(email)
    }

    override fun login(externalId: String) {
        OneSignal.login(externalId)
    }

    override fun logout() {
        OneSignal.logout()
    }
}
