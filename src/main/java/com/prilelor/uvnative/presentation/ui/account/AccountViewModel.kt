/*
 * Holds the account screen's state in one Compose state object, seeded from the login manager, the
 * stored email preference, and the profile and trial repositories. Four collectors started in init
 * then keep it current: login events refresh the guest flag and email and re-fetch the profile,
 * logout events wipe identity fields, and the profile and trial flows overwrite their own fields.
 * The screen reports events through onEvent, which can re-fetch the profile, start sign-out or
 * clear a shown error. Every write copies the current state, so each writer changes only its own
 * fields.
 */
package com.prilelor.uvnative.presentation.ui.account

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblenor.library.network.storage.logOutEvents
import com.oblenor.library.network.utils.LoginManager
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.repository.logout.LogoutRepository
import com.prilelor.uvnative.data.repository.logout.SignOutCredentialClearer
import com.prilelor.uvnative.data.repository.logout.signOut
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import com.prilelor.uvnative.presentation.ui.account.account.AccountEvent
import com.prilelor.uvnative.presentation.ui.account.account.AccountScreenState
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val trialRepository: TrialRepository,
    private val loginManager: LoginManager,
    private val logoutRepository: LogoutRepository,
    private val signOutCredentialClearer: SignOutCredentialClearer,
    private val analyticsHelper: AnalyticsHelper,
) : ViewModel() {

    /**
     * Initial values are read synchronously at construction, so the screen shows cached data
     * before any collector delivers; a null profile gives an empty userId and isPremium false.
     */
    private val screenState = mutableStateOf(
        AccountScreenState(
            isUserGuest = loginManager.isGuessMode(),
            email = profileRepository.storage.getPrefString("email",""),
            userId = profileRepository.profile.value?.id.orEmpty(),
            isPremium = profileRepository.profile.value?.isPremium == true,
            isTrialEligible = trialRepository.state.value.isEligible,
            logoutLoading = false,
            error = "",
        )
    )

    /**
     * Exposed as read-only State so only this class can write screenState.
     */
    val uiState: State<AccountScreenState> = screenState

    init {
        viewModelScope.launch {
            loginManager.loginEvents.collect {
                screenState.value = screenState.value.copy(
                    isUserGuest = loginManager.isGuessMode(),
                    email = profileRepository.storage.getPrefString("email","")
                )
                // Refresh the user profile whenever the login state changes
                viewModelScope.launch {
                    // The fetch runs in its own coroutine so the collector can take the next login
                    // event while it is in flight; only an error result changes state, storing its
                    // message.
                    when (val result = profileRepository.getProfile()) {
                        is Resource.Error -> {
                            screenState.value = screenState.value.copy(
                                error = result.message.orEmpty(),
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        viewModelScope.launch {
            // Resets identity fields to a guest state and ends the logout spinner; error and trial
            // eligibility keep their current values.
            logOutEvents.collect {
                screenState.value = screenState.value.copy(
                    isUserGuest = true,
                    email = "",
                    userId = "",
                    isPremium = false,
                    logoutLoading = false,
                )
            }
        }

        viewModelScope.launch {
            // Only userId and isPremium come from this flow, with null mapped to empty id and
            // non-premium.
            profileRepository.profile.collect { me ->
                screenState.value = screenState.value.copy(
                    userId = me?.id.orEmpty(),
                    isPremium = me?.isPremium == true,
                )
            }
        }

        viewModelScope.launch {
            trialRepository.state.collect { trial ->
                screenState.value = screenState.value.copy(
                    isTrialEligible = trial.isEligible,
                )
            }
        }
    }

    fun onEvent(event: AccountEvent) {
        when (event) {
            AccountEvent.OnScreenVisible -> {
                // Guests are skipped, so each visibility event fetches the profile only for a
                // logged-in user.
                if (!loginManager.isGuessMode()) {
                    viewModelScope.launch {
                        when (val result = profileRepository.getProfile()) {
                            is Resource.Error -> {
                                screenState.value = screenState.value.copy(
                                    error = result.message.orEmpty(),
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            AccountEvent.OnLogOutClick -> {
                logOut()
            }

            AccountEvent.OnErrorConsumed -> {
                // An empty string means no pending error, the same as the initial value.
                screenState.value = screenState.value.copy(error = "")
            }
        }
    }

    private fun logOut() {
        viewModelScope.launch {
            // Success leaves state untouched, so this spinner is cleared only on an error below or
            // when a logout event arrives.
            screenState.value = screenState.value.copy(logoutLoading = true)
            // A Loading result changes nothing.
            when (val result = signOut(logoutRepository, signOutCredentialClearer, analyticsHelper)) {
                is Resource.Error -> screenState.value = screenState.value.copy(
                    logoutLoading = false,
                    error = result.message.orEmpty()
                )
                is Resource.Loading -> Unit
                is Resource.Success -> {

                }
            }
        }

    }

}
