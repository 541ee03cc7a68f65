/*
 * Stand-in for Credential Manager (androidx.credentials.CredentialManager): the real library hands each request to
 * the system credential service or to Google Play services, and neither runs here (under Robolectric the service's
 * calls never answer, so a sign-in or a sign-out waits forever). Only the members the app calls.
 *
 * Sign in with Google: the Google accounts of the device (AccountManager, type "com.google") stand for the account
 * picker; the account picked before is taken again while it is on the device, else the first one. The ID token
 * names the account as "google:<email>", which the stand-in backend (stubs/server) accepts. No Google account on
 * the device: NoCredentialException, as Credential Manager reports it. Clearing the credential state forgets the
 * picked account.
 */
package androidx.credentials

import android.accounts.AccountManager
import android.content.Context
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

interface CredentialManager {

    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun clearCredentialState(request: ClearCredentialStateRequest)

    companion object {
        /** The account picked at the last Google sign-in, until the credential state is cleared. */
        @Volatile
        private var pickedAccount: String? = null

        @JvmStatic
        fun create(context: Context): CredentialManager = object : CredentialManager {

            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
                val googleRequested = request.credentialOptions.any {
                    it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
                }
                val accounts = AccountManager.get(context).getAccountsByType("com.google").map { it.name }
                if (!googleRequested || accounts.isEmpty()) {
                    throw NoCredentialException("No credentials available")
                }
                val email = pickedAccount?.takeIf { it in accounts } ?: accounts.first()
                pickedAccount = email
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(email)
                    .setIdToken("google:$email")
                    .build()
                return GetCredentialResponse(credential)
            }

            override suspend fun clearCredentialState(request: ClearCredentialStateRequest) {
                pickedAccount = null
            }
        }
    }
}
