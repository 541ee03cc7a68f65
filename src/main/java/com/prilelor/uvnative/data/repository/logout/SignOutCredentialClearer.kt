/*
 * Signs the user out of Firebase Auth, then clears saved credential state through the Android
 * Credential Manager. Each step has its own try block, so a failure in the first does not skip the
 * second.
 */
package com.prilelor.uvnative.data.repository.logout

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import com.google.firebase.auth.auth
import com.google.firebase.Firebase
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import java.util.concurrent.CancellationException

class SignOutCredentialClearer @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    suspend fun clear() {
        try {
            Firebase.auth.signOut()
        } catch (e: Exception) {
            // Cancellation still propagates, while any other failure is only logged as non-fatal
            // so clearing can go on.
            if (e is CancellationException) throw e
            CrashLogger.recordNonFatal(e, CrashEventType.UNEXPECTED_EXCEPTION)
        }
        try {
            CredentialManager.create(context).clearCredentialState(ClearCredentialStateRequest())
        } catch (e: Exception) {
            // This uses the same handling as the Firebase step: cancellation is rethrown and
            // everything else is logged.
            if (e is CancellationException) throw e
            CrashLogger.recordNonFatal(e, CrashEventType.UNEXPECTED_EXCEPTION)
        }
    }
}
