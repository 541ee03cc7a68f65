/*
 * Drives Google sign-in for onboarding. signInWithGoogle asks Credential Manager for a Google ID
 * token, handleCredentialResponse passes the token and account id to AuthWithGoogleUseCase, and
 * each emitted Resource is folded into the shared OnboardingState flow that the UI observes. On
 * success the token also signs into Firebase Auth, and premium and trial data are refreshed.
 * Cancellation, picker failures and token parsing failures go to analytics and clear the loading
 * flag, while a login-state subscription started at construction resets the Google fields whenever
 * a verified login is reported.
 */
package com.prilelor.uvnative.presentation.ui.onboarding.google_auth

import android.app.Activity
import android.widget.Toast
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import com.google.firebase.Firebase
import com.oblenor.library.network.utils.LoginManager
import com.syrania.library.network.di.NetworkConstants
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.data.remote.dto.login.LoginState
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import com.prilelor.uvnative.data.repository.splash.ContextRepository
import com.prilelor.uvnative.domain.use_case.auth.AuthWithGoogleUseCase
import com.prilelor.uvnative.presentation.ui.onboarding.OnboardingState
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.soltarel.analytics.events.AuthDismissed
import io.soltarel.analytics.events.AuthError
import io.soltarel.analytics.events.AuthMethod
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val authWithGoogleUseCase: AuthWithGoogleUseCase,
    private val contextRepository: ContextRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val profileRepository: ProfileRepository,
    private val trialRepository: TrialRepository,
    private val loginManager: LoginManager
) : ViewModel() {

    /**
     * Every write goes through update, which applies the copy atomically, so the init collector
     * and the sign-in coroutines cannot overwrite each other's changes.
     */
    private val _uiState: MutableStateFlow<OnboardingState> by lazy { MutableStateFlow(OnboardingState()) }
    /**
     * Exposes this same flow instance, so observers see every update made through _uiState.
     */
    val uiState by lazy {
        _uiState
    }

    init {
        // Runs for the life of viewModelScope. A false emission changes nothing, while each true
        // emission clears loading, success, error and the invitation flag; for example,
        // isGoogleSignInSuccess set to true by a sign-in returns to false on a later verified
        // login.
        viewModelScope.launch {
            loginManager.loginState.collect { verified ->
                if (verified) {
                    _uiState.update {
                        it.copy(
                            isLoadingGoogle = false,
                            isGoogleSignInSuccess = false,
                            googleSignInError = "",
                            isInvitationEnable = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Needs an Activity because Credential Manager shows its account picker over it. Loading is
     * not set here: isLoadingGoogle only turns true once a credential is returned and the use case
     * emits Resource.Loading.
     */
    fun signInWithGoogle(context: Activity) {
        // Web client id used for Google sign-in depends on the build environment
        val serverClientId = when (NetworkConstants.getEnvironment(context)) {
            "production" -> {
                "YOUR_PRODUCTION_WEB_CLIENT_ID.apps.googleusercontent.com"
            }

            else -> {
                "YOUR_DEVELOPMENT_WEB_CLIENT_ID.apps.googleusercontent.com"
            }
        }

        val credentialManager = CredentialManager.create(context)

        val googleSignInWithGoogleOption: GetSignInWithGoogleOption =
            GetSignInWithGoogleOption.Builder(serverClientId = serverClientId).build()

        val request = GetCredentialRequest(listOf(googleSignInWithGoogleOption))

        // getCredential suspends while the picker is shown, so it runs in viewModelScope and is
        // cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val result = credentialManager.getCredential(context = context, request = request)
                handleCredentialResponse(result, context)
            } catch (e: GetCredentialCancellationException) {
                analyticsHelper.trackEvent(AuthDismissed(AuthMethod.GOOGLE))
                _uiState.update {
                    it.copy(isLoadingGoogle = false, isGoogleSignInSuccess = false, googleSignInError = "")
                }
            } catch (e: Exception) {
                CrashLogger.recordNonFatal(
                    throwable = e,
                    eventType = CrashEventType.NETWORK_ERROR,
                )
                analyticsHelper.trackEvent(AuthError(AuthMethod.GOOGLE, e.message.orEmpty()))
                _uiState.update {
                    it.copy(isLoadingGoogle = false, isGoogleSignInSuccess = false, googleSignInError = e.message)
                }
            }
        }
    }

    private fun handleCredentialResponse(
        response: GetCredentialResponse,
        context: Activity,
    ) {
        val credential = response.credential
        // Only a Google ID token custom credential is handled; any other credential leaves the
        // state unchanged.
        if (credential is CustomCredential && credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            try {
                val googleCredential =
                    GoogleIdTokenCredential.createFrom(credential.data)
                // authenticate returns a flow, and launchIn collects it in viewModelScope without
                // blocking, so each sign-in starts its own collector that maps every Resource into
                // state.
                authWithGoogleUseCase.authenticate(
                    token = googleCredential.idToken,
                    email = googleCredential.id
                ).onEach { result ->
                    when (result) {
                        is Resource.Loading -> _uiState.update {
                            it.copy(
                                isLoadingGoogle = true,
                                isGoogleSignInSuccess = false,
                                googleSignInError = "",
                            )
                        }

                        is Resource.Success -> {
                            // After the backend accepts the token, the same ID token, with no
                            // access token, signs into Firebase Auth; this call is started here
                            // and its result is not read.
                            val firebaseCredential =
                                GoogleAuthProvider.getCredential(googleCredential.idToken, null)
                            Firebase.auth.signInWithCredential(firebaseCredential)
                            profileRepository.updatePremiumState()
                            trialRepository.refresh()

                            _uiState.update {
                                it.copy(
                                    isLoadingGoogle = false,
                                    isGoogleSignInSuccess = true,
                                    googleSignInError = "",
                                    isInvitationEnable = result.data?.state == LoginState.SET_INVITE_CODE,
                                )
                            }
                        }

                        else -> _uiState.update {
                            // Errors and any other outcome clear loading and show the result's
                            // message.
                            it.copy(
                                isLoadingGoogle = false,
                                googleSignInError = result.message.orEmpty(),
                                isGoogleSignInSuccess = false,
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            } catch (e: GoogleIdTokenParsingException) {
                // createFrom throws this when the credential data can't be parsed as a Google ID
                // token. The message is shown as a short toast on the application context and also
                // stored in state.
                CrashLogger.recordNonFatal(
                    throwable = e,
                    eventType = CrashEventType.AUTH_FAILURE,
                )
                analyticsHelper.trackEvent(AuthError(AuthMethod.GOOGLE, e.message.orEmpty()))
                Toast.makeText(context.application, e.message.orEmpty(), Toast.LENGTH_SHORT).show()
                _uiState.update {
                    it.copy(isLoadingGoogle = false, isGoogleSignInSuccess = false, googleSignInError = e.message)
                }
            }
        }
    }
}
