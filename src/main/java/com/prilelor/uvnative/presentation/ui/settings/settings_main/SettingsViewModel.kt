/*
 * Holds the settings screen's Compose state, seeding it once from stored preferences, MMKV values
 * and injected collaborators, then keeping it current through collectors for login, logout, trial
 * and profile updates. User actions arrive through onEvent, which writes preferences, asks for a
 * profile refresh or edits the state directly. Each update replaces the whole state with a copy,
 * so fields not named in that copy keep their previous values.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblenor.library.network.storage.logOutEvents
import com.oblenor.library.network.utils.LoginManager
import com.syrania.library.network.di.NetworkConstants
import com.syrania.library.network.storage.NewStorageService
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository
import com.prilelor.uvnative.data.entity.profile.UserMe
import com.prilelor.uvnative.util.maskEmail
import com.prilelor.uvnative.util.ReviewRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val storageService: NewStorageService,
    private val profileRepository: ProfileRepository,
    private val loginManager: LoginManager,
    private val trialRepository: TrialRepository,
    private val reviewRepository: ReviewRepository
) : ViewModel() {

    /**
     * Read synchronously at construction; a null domainURL falls back to the production base URL,
     * and isIntroPass starts as true until init replaces it with the stored value after its
     * one-second delay.
     */
    private val mutableUiState = mutableStateOf(
        SettingsScreenState(
            isUserPremium = storageService.getMmkvBoolean("profileIsPremium", false),
            baseURL = NetworkConstants.getBaseUrl("production").let {
                storageService.prefs.getString("domainURL", it) ?: it
            },
            adMode = if (storageService.prefs.getBoolean("devAdNeverShow", false)) DevAdMode.Never else DevAdMode.Normal,
            isIntroPass = true,
            isUserGuest = loginManager.isGuessMode(),
            maskedEmail = maskEmail(profileRepository.storage.getPrefString("email", "")),
            isTrialEligible = trialRepository.state.value.isEligible,
            selectedLanguage = storageService.getMmkvString("selected_language", "en") ?: "en"
        )
    )
    /**
     * Read-only view for the UI; only this class writes through mutableUiState.
     */
    val uiState: State<SettingsScreenState> = mutableUiState

    init {
        viewModelScope.launch {
            // The event payload is ignored; guest mode and the stored email are read again on each
            // login event.
            loginManager.loginEvents.collect {
                mutableUiState.value = mutableUiState.value.copy(
                    isUserGuest = loginManager.isGuessMode(),
                    maskedEmail = maskEmail(profileRepository.storage.getPrefString("email", ""))
                )
            }
        }

        viewModelScope.launch {
            // Logout sets the guest state and an empty email directly, without reading storage.
            logOutEvents.collect {
                mutableUiState.value = mutableUiState.value.copy(isUserGuest = true, maskedEmail = "")
            }
        }

        viewModelScope.launch {
            // Replays the trial eligibility already read in the constructor and then follows later
            // changes.
            trialRepository.state.collect { trial ->
                mutableUiState.value = mutableUiState.value.copy(isTrialEligible = trial.isEligible)
            }
        }

        viewModelScope.launch {
            // Collecting suspends while the flow stays active, so running it in a child coroutine
            // lets the delay and intro read below proceed.
            viewModelScope.launch {
                // A null profile counts as not premium and is replaced by an empty UserMe.
                profileRepository.profile.collect { myProfile ->
                    mutableUiState.value = mutableUiState.value.copy(
                        isUserPremium = myProfile?.isPremium == true,
                        myProfile = myProfile ?: UserMe()
                    )
                }
            }

            // The stored intro flag is read only after one second.
            delay(1_000)

            mutableUiState.value = mutableUiState.value.copy(
                isIntroPass = storageService.prefs.getBoolean("profileIntroPass", false)
            )
        }
    }

    fun onEvent(event: SettingsEvent) {
        when (event) {
            SettingsEvent.OnScreenVisible -> {
                viewModelScope.launch {
                    // The call's result is not used here; state changes only through the
                    // collectors in init.
                    profileRepository.getProfile()
                }
            }
            SettingsEvent.OnLogInClick -> {
                loginManager.showLoginSheet.value = true
            }
            SettingsEvent.IntroComplete -> {
                // Writing the flag before the delayed read in init means that read also sees true
                // if this event arrives within the first second.
                storageService.putPrefBoolean("profileIntroPass", true)
                mutableUiState.value = mutableUiState.value.copy(isIntroPass = true)
            }
            is SettingsEvent.RequestReview -> {
                reviewRepository.requestReview(event.activity)
            }
            is SettingsEvent.ChangeBaseURL -> {
                mutableUiState.value = mutableUiState.value.copy(baseURL = event.baseUrl)
                // After the new URL is stored, the profile is fetched again.
                storageService.putPrefString("domainURL", event.baseUrl)
                viewModelScope.launch {
                    profileRepository.getProfile()
                }
            }
            is SettingsEvent.ChaneAdMode -> {
                // Never sets the suppression flag, Normal clears it
                when (event.mode) {
                    DevAdMode.Never -> {
                        storageService.putPrefBoolean("devAdNeverShow", true)
                    }
                    DevAdMode.Normal -> {
                        storageService.putPrefBoolean("devAdNeverShow", false)
                    }
                }
                // The mode is read back from preferences instead of taken from event.mode, so the
                // state shows whatever storage returns.
                mutableUiState.value = mutableUiState.value.copy(
                    adMode = if (storageService.prefs.getBoolean("devAdNeverShow", false)) DevAdMode.Never else DevAdMode.Normal
                )
            }
        }
    }
}
