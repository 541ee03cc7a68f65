package com.prilelor.uvnative.data.repository.logout

import com.oblenor.library.network.storage.logOutEvents
import com.oblenor.library.network.storage.loggedOut
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.AnalyticsHelper
import io.soltarel.analytics.events.UserManualLogout
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun signOut(
    repository: LogoutRepository,
    clearer: SignOutCredentialClearer,
    analyticsHelper: AnalyticsHelper,
): Resource<Unit> {
    // A missing token is sent as an empty string rather than skipping the call.
    val refreshToken = repository.storageService.prefs.getString("refreshToken", "") ?: ""

    val result = repository.remoteDatasource.logout(refreshToken)
    // If the server call fails, nothing local is cleared and the error is returned.
    if (result !is Resource.Success) return result
    requireNotNull(result.data)

    // NonCancellable so the credential clear finishes even if the caller is cancelled.
    withContext(NonCancellable) {
        clearer.clear()
    }

    // Drop the stored session, mark it as logged out and notify listeners.
    repository.storageService.resetSettings()
    loggedOut = true
    logOutEvents.tryEmit(Unit)

    analyticsHelper.trackEvent(UserManualLogout)
    analyticsHelper.flush()
    return result
}
