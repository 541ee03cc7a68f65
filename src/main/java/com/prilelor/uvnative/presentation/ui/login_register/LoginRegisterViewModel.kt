/*
 * Drives the email one-time-code sign-in, invitation-code and account-deletion flows, exposing
 * three Compose states and two StateFlows for a resend countdown. getOtp requests a code,
 * remembers the email in a private field and starts at most one countdown job; the verify and
 * delete events later send the typed code for that remembered email. onEvent is the entry point
 * for UI actions and launches each network call in viewModelScope, setting state before and after
 * the call. A successful verification also refreshes premium, trial and push data and hides the
 * login sheet for returning users, and analytics events are recorded along each path.
 */
package com.prilelor.uvnative.presentation.ui.login_register

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblenor.library.network.utils.LoginManager
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.AnalyticsContext
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.remote.dto.auth.AuthStateEnum
import com.prilelor.uvnative.data.remote.dto.login.LoginState
import com.prilelor.uvnative.data.remote.dto.verify_invitation_code.VerifyInvitationCodeRequestDto
import com.prilelor.uvnative.data.repository.action.NotificationRepository
import com.prilelor.uvnative.data.repository.delete_Account.DeleteAccountRemoteDatasource
import com.prilelor.uvnative.data.repository.logout.SignOutCredentialClearer
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import com.prilelor.uvnative.data.repository.splash.ContextRepository
import com.prilelor.uvnative.data.remote.dto.auth.OtpResponseDto
import com.prilelor.uvnative.domain.use_case.auth.GetOtpUseCase
import com.prilelor.uvnative.domain.use_case.auth.VerifyInvitationCodeUseCase
import com.prilelor.uvnative.domain.use_case.auth.VerifyOtpUseCase
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.soltarel.analytics.events.AuthError
import io.soltarel.analytics.events.AuthMethod
import io.soltarel.analytics.events.EmailEntered
import io.soltarel.analytics.events.EmailResendCode
import io.soltarel.analytics.events.EmailVerified
import io.soltarel.analytics.events.InvitationCodeSubmit
import io.soltarel.analytics.events.InvitationCodeSuccess
import io.soltarel.analytics.events.OtpIncorrect
import io.soltarel.analytics.events.OtpSendError
import io.soltarel.analytics.events.UserDeleted
import io.soltarel.analytics.events.UserLogin
import io.soltarel.analytics.events.UserSignup
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class LoginRegisterViewModel @Inject constructor(
    val storageService: NewStorageService,
    val getOtpUseCase: GetOtpUseCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val deleteAccountDatasource: DeleteAccountRemoteDatasource,
    private val signOutCredentialClearer: SignOutCredentialClearer,
    val verifyInvitationCodeUseCase: VerifyInvitationCodeUseCase,
    contextRepository: ContextRepository,
    private val notificationRepository: NotificationRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val profileRepository: ProfileRepository,
    private val trialRepository: TrialRepository,
    val loginManager: LoginManager,
) : ViewModel() {
    private val _authState = mutableStateOf(AuthState())
    val authState: State<AuthState> = _authState

    private val _verifyEmailState = mutableStateOf(VerifyEmailState())
    val verifyEmailState: State<VerifyEmailState> = _verifyEmailState

    /**
     * Seeded once from the last loaded config; the reset event carries this URL over so it
     * survives a reset.
     */
    private val _invitationState = mutableStateOf(InvitationState(referAndEarnUrl = contextRepository.getLastConfig().referAndEarnUrl))
    val invitationState: State<InvitationState> = _invitationState

    /**
     * Shared between getOtp and the verify, resend and delete handlers; it is set on a successful
     * code request or from preferences for the current-account events.
     */
    private var email: String = ""

    /**
     * Seconds left for the current code, driven by the timer job started in getOtp.
     */
    private val _countdownSeconds = MutableStateFlow(0)
    val countdownSeconds: StateFlow<Int> = _countdownSeconds

    private val _resendEnabled = MutableStateFlow(false)
    val resendEnabled: StateFlow<Boolean> = _resendEnabled

    /**
     * Holds the running countdown so a new code request can tell whether one is already active and
     * the reset event can cancel it.
     */
    private var timerJob: Job? = null

    /**
     * Returns the launched Job so a caller can wait for or cancel the request; type is passed
     * straight to the use case, with "DEFAULT" and "DELETE_ACCOUNT" used by onEvent.
     */
    fun getOtp(userEmail: String, type: String): Job {
        return viewModelScope.launch {
            // The type only decides whether the extra OtpSendError event is recorded on failure.
            val isDefaultType = type == "DEFAULT"
            analyticsHelper.trackEvent(EmailEntered)
            // This replaces the whole AuthState, so earlier errors and any previous authResponse
            // are cleared while loading.
            _authState.value = AuthState(isLoading = true, authResponse = null, error = "")
            val response = getOtpUseCase.requestOtp(userEmail, type)
            if (response is Resource.Success) {
                // requireNotNull throws if a Success carries no data, ending the coroutine before
                // any state is updated.
                requireNotNull(response.data).let { otpData ->
                    _verifyEmailState.value =
                        _verifyEmailState.value.copy(email = userEmail)
                    email = userEmail
                    // The success payload is read as an OtpResponseDto for the code lifetime in
                    // seconds.
                    val expire = (otpData as OtpResponseDto).expireTimeInSecond
                    val currentTimerJob = timerJob
                    val isTimerActive = currentTimerJob?.isActive ?: false
                    // An active countdown is left running, so a resend during it keeps the earlier
                    // deadline instead of restarting.
                    if (!isTimerActive) {
                        // Counts down from the OTP lifetime, one step per second
                        timerJob = viewModelScope.launch {
                            (1..expire).asFlow()
                                .onStart {
                                    // Example with expire 60: the start shows 60, item 1 waits one
                                    // second and shows 59, and item 60 shows 0 after about a
                                    // minute; with expire 0 or less the range is empty and the
                                    // flow ends right after this start step.
                                    _countdownSeconds.value = expire
                                    _resendEnabled.value = true
                                }
                                .onEach {
                                    kotlinx.coroutines.delay(1000L)
                                    _countdownSeconds.value =
                                        (expire - it).coerceAtLeast(0)
                                }
                                .onCompletion {
                                    // onCompletion also runs when the job is cancelled, such as by
                                    // the reset event, so this flag is cleared in either case.
                                    _resendEnabled.value = false
                                }.collect()
                        }
                    }
                    // Every successful request reports REGISTER, whatever type was asked for.
                    _authState.value = AuthState(
                        isLoading = false,
                        authResponse = AuthStateEnum.REGISTER,
                        error = ""
                    )
                }
            }
            if (response is Resource.Error) {
                val errorMessage = response.message ?: ""
                analyticsHelper.trackEvent(AuthError(authMethod = AuthMethod.EMAIL, authErrorMessage = errorMessage))
                if (isDefaultType) {
                    analyticsHelper.trackEvent(OtpSendError(message = errorMessage))
                }
                _authState.value = AuthState(isLoading = false, authResponse = null, error = errorMessage)
            }
        }
    }

    /**
     * Each network-bound branch launches its own coroutine in viewModelScope, so this returns at
     * once and results arrive through the state holders.
     */
    fun onEvent(event: LoginRegisterEvent) {
        when (event) {
            LoginRegisterEvent.OnResetVerifyEmailState -> {
                // Cancelling the timer clears the resend flag through onCompletion as well; it is
                // also cleared here directly.
                timerJob?.cancel()
                _resendEnabled.value = false
                _verifyEmailState.value = VerifyEmailState(isReset = true)
            }

            is LoginRegisterEvent.OnResendCodeClick -> {
                analyticsHelper.trackEvent(EmailResendCode)
                // Resends for whatever address the last successful request or current-account
                // event stored.
                getOtp(email, "DEFAULT")
            }

            is LoginRegisterEvent.OnVerifyEmailWithCodeClick -> {
                viewModelScope.launch {
                    // Without a remembered email the code cannot be checked, so a fixed error is
                    // shown and no request is made.
                    if (email.isEmpty()) {
                        _verifyEmailState.value =
                            VerifyEmailState(error = "Something went off track. Please try again soon — everything’s safe and secure.")
                        return@launch
                    }
                    // A fresh state drops any earlier error or reset flag while the check runs.
                    _verifyEmailState.value = VerifyEmailState(isLoading = true)
                    val response = verifyOtpUseCase.verifyOtp(email, event.token)
                    if (response is Resource.Success) {
                        requireNotNull(response.data).let {
                            analyticsHelper.trackEvent(EmailVerified)

                            // These run one after another in this coroutine before the success
                            // state is published, so the screen sees success only after they have
                            // been called.
                            profileRepository.updatePremiumState()

                            trialRepository.refresh()

                            notificationRepository.syncPushSubscription()

                            // isInvitationEnable tells the screen that a new account must go on to
                            // the invite-code step.
                            _verifyEmailState.value =
                                VerifyEmailState(
                                    isSuccess = true,
                                    isInvitationEnable = it.state == LoginState.SET_INVITE_CODE,
                                )

                            if (it.state == LoginState.SET_INVITE_CODE) {
                                analyticsHelper.trackEvent(UserSignup(signupMethod = AuthMethod.EMAIL.wireValue, null))
                            } else {
                                val method = if (email.isNotEmpty()) AuthMethod.EMAIL else AuthMethod.GOOGLE
                                analyticsHelper.trackEvent(
                                    UserLogin(
                                        loginMethod = method.wireValue,
                                        deviceType = AnalyticsContext.deviceType,
                                        appVersion = "2.14.4",
                                    )
                                )
                            }
                            // The login requirement is lifted only on a verified OTP with non-null
                            // data; a new account first goes on to the invite-code step.
                            if (it.state != LoginState.SET_INVITE_CODE) loginManager.showLoginSheet.value = false
                        }
                    }
                    if (response is Resource.Error) {
                        val errorMessage = response.message ?: ""
                        // A rejected code records both an OTP-specific event and the general auth
                        // error.
                        analyticsHelper.trackEvent(OtpIncorrect(otpErrorMessage = errorMessage))
                        analyticsHelper.trackEvent(AuthError(authMethod = AuthMethod.EMAIL, authErrorMessage = errorMessage))
                        _verifyEmailState.value =
                            VerifyEmailState(error = errorMessage)
                    }
                }
            }

            is LoginRegisterEvent.OnInvitationCodeClick -> {
                viewModelScope.launch {
                    analyticsHelper.trackEvent(InvitationCodeSubmit)
                    // copy keeps the referral URL and the skip flag while the submit spinner
                    // shows.
                    _invitationState.value = _invitationState.value.copy(isLoading = true)
                    val response = verifyInvitationCodeUseCase.repository.verifyInvitationCode(
                        VerifyInvitationCodeRequestDto(event.invitationCode)
                    )
                    if (response is Resource.Success) {
                        requireNotNull(response.data).let {
                            analyticsHelper.trackEvent(InvitationCodeSuccess)
                            _invitationState.value =
                                _invitationState.value.copy(
                                    isLoading = false,
                                    isSuccess = true,
                                )
                        }
                    }
                    if (response is Resource.Error) {
                        _invitationState.value =
                            _invitationState.value.copy(
                                isLoading = false,
                                isSuccess = false,
                                error = response.message ?: ""
                            )
                    }
                }
            }

            LoginRegisterEvent.OnSkipInvitationCodeClick -> {
                viewModelScope.launch {
                    // The skip path has its own spinner so the submit button's state is left
                    // alone.
                    _invitationState.value = _invitationState.value.copy(isSkipLoading = true)
                    val response = verifyInvitationCodeUseCase.repository.verifyInvitationCode(
                        VerifyInvitationCodeRequestDto("")
                    )
                    if (response is Resource.Success) {
                        requireNotNull(response.data).let {
                            _invitationState.value =
                                _invitationState.value.copy(
                                    isSkipLoading = false,
                                    isSuccess = true,
                                )
                        }
                    }
                    // Both spinners are cleared on error, whichever one was showing.
                    if (response is Resource.Error) {
                        _invitationState.value =
                            _invitationState.value.copy(
                                isLoading = false,
                                isSkipLoading = false,
                                isSuccess = false,
                                error = response.message ?: "",
                            )
                    }
                }
            }

            is LoginRegisterEvent.OnCheckEmailClick -> {
                getOtp(event.email, "DEFAULT")
            }

            is LoginRegisterEvent.OnAuthEmailEntered -> {
                val isEmailFormatValid =
                    Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}").matches(event.emailValue)
                // A new AuthState on each entry also clears any loading flag, server outcome and
                // error.
                _authState.value = AuthState(
                    isEmailValid = isEmailFormatValid,
                )
            }

            LoginRegisterEvent.OnResetVerifyEmailState -> {
                timerJob?.cancel()
                _resendEnabled.value = false
                _verifyEmailState.value = VerifyEmailState(isReset = true)
            }

            LoginRegisterEvent.OnResetInvitationState -> {
                // Everything else goes back to defaults, but the config-provided referral URL is
                // kept.
                _invitationState.value = InvitationState(referAndEarnUrl = _invitationState.value.referAndEarnUrl)
            }

            is LoginRegisterEvent.OnCodeValuesChange -> {
                // The error is cleared only once the code field has been emptied, not on every
                // edit.
                if (event.token.isEmpty()) {
                    _verifyEmailState.value =
                        _verifyEmailState.value.copy(error = "")
                }

            }

            is LoginRegisterEvent.OnNavigate -> {
                // Clearing isSuccess stops a success that has already been acted on from firing
                // again when the state is read later.
                _verifyEmailState.value =
                    _verifyEmailState.value.copy(isSuccess = false)
            }

            // Puts the auth screen back to its defaults, with no loading, no outcome and no error.
            LoginRegisterEvent.OnResetAuthState -> {
                _authState.value = AuthState()
            }

            LoginRegisterEvent.OnSendOtpToCurrentAccount -> {
                // Overwrites the remembered email with the stored account address, which the later
                // verify step then checks.
                email = storageService.prefs.getString("email", "") ?: ""
                getOtp(email, "DEFAULT")
            }

            LoginRegisterEvent.OnSendOtpToCurrentAccountForDeleteAccount -> {
                email = storageService.prefs.getString("email", "") ?: ""
                getOtp(email, "DELETE_ACCOUNT")
            }

            is LoginRegisterEvent.OnVerifyDeleteAccountClick -> {
                viewModelScope.launch {
                    if (email.isEmpty()) {
                        _verifyEmailState.value =
                            VerifyEmailState(error = "Something went off track. Please try again soon — everything’s safe and secure.")
                        return@launch
                    }
                    _verifyEmailState.value = VerifyEmailState(isLoading = true)
                    // Only the typed code is sent; the remembered email is checked for presence
                    // above but not passed to the call.
                    val response = deleteAccountDatasource.deleteAccount(event.token)
                    if (response is Resource.Success) {
                        requireNotNull(response.data).let {
                            _verifyEmailState.value = VerifyEmailState(isSuccess = true)
                            analyticsHelper.trackEvent(UserDeleted(userId = storageService.prefs.getString("profileId", "") ?: ""))
                            // After deletion the stored email, both tokens and the saved auth
                            // state are blanked, so no signed-in session remains in preferences.
                            storageService.putPrefString("email", "")
                            storageService.putPrefString("accessToken", "")
                            storageService.putPrefString("refreshToken", "")
                            storageService.putPrefString("authLastState", "")
                            // Clear the stored sign-in credentials as well
                            launch { signOutCredentialClearer.clear() }
                        }
                    }
                    if (response is Resource.Error) {
                        _verifyEmailState.value =
                            VerifyEmailState(error = response.message ?: "")
                    }
                }
            }

            is LoginRegisterEvent.OnResendCodeDeleteAccountClick -> {
                // Uses the address stored by the current-account delete event.
                getOtp(email, "DELETE_ACCOUNT")
            }
        }
    }

}
