/*
 * Drives a paywall screen's state. On creation it either sends a premium profile straight home or
 * loads paywall content for the type given in the navigation arguments, then maps the first page
 * variant present into PaywallState. Three long-running collectors keep that state in step with
 * login events and trial eligibility. onEvent is the UI's entry point; the free-continue path
 * expects the current page to be a FeatureList. Every write replaces _state with a copy, and it is
 * exposed read-only as uiState.
 */
package com.prilelor.uvnative.presentation.ui.paywall

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.oblenor.library.network.utils.LoginManager
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.repository.paywall.PaywallRepository
import com.prilelor.uvnative.domain.use_case.auth.AuthGuestUseCase
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import io.soltarel.analytics.events.SyraniaScreen

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class PaywallViewModel @Inject constructor(
    private val paywallRepository: PaywallRepository,
    private val loginManager: LoginManager,
    private val authGuestUseCase: AuthGuestUseCase,
    private val storageService: NewStorageService,
    private val trialRepository: TrialRepository,
    private val analyticsHelper: AnalyticsHelper,
    prefsStorage: NewStorageService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts in loading with an empty page, and seeds the trial fields from the repository's
     * current value so they are filled before the trial collector first emits.
     */
    private val _state = mutableStateOf(
        PaywallState(
            isLoading = true,
            page = PaywallContent.Empty,
            isGuest = loginManager.isGuessMode(),
            shouldNavigateToHome = false,
            isTrialEligible = trialRepository.state.value.isEligible,
            trialCurrency = trialRepository.state.value.currency
        )
    )
    val uiState: State<PaywallState> = _state

    init {
        val typeStr = savedStateHandle.get<String>("type")
        // A missing or unmatched "type" argument gives null, which is passed to getPaywall as is.
        val type = PaywallTypes.all.firstOrNull { it.value == typeStr }
        // A count of 0 (the default when unset) or 1 counts as a first open and tracks the
        // first-open feature list screen.
        val openCount = prefsStorage.prefs.getInt("openAppCount", 0)
        
        if (openCount < 2) {
            analyticsHelper.trackScreen(AppScreenName.Screen(SyraniaScreen.PAYWALL_FIRSTOPEN_FEATURE_LIST))
        }

        // Premium users skip the paywall entirely
        if (storageService.getMmkvBoolean("profileIsPremium", false)) {
            // Set synchronously, so no paywall request is made for premium profiles.
            _state.value = _state.value.copy(shouldNavigateToHome = true)
        } else {
            viewModelScope.launch {
                _state.value = _state.value.copy(isLoading = true)
                val result = paywallRepository.getPaywall(type)
                // An error clears loading and shows the Empty page; a result that is neither Error
                // nor Success leaves isLoading true.
                if (result is Resource.Error) {
                    _state.value = _state.value.copy(isLoading = false, page = PaywallContent.Empty)
                }
                if (result is Resource.Success) {
                    // Throws if a Success carries null data.
                    val data = requireNotNull(result.data)
                    // Checked in priority order: if both ratedPage and dynamicPage are set and
                    // featureListPage is null, Rated wins.
                    val content = when {
                        data.featureListPage != null -> {
                            PaywallContent.FeatureList(
                                data = data.featureListPage,
                                isGuestLoading = false,
                                successGuest = false
                            )
                        }
                        data.ratedPage != null -> PaywallContent.Rated(data.ratedPage)
                        data.dynamicPage != null -> PaywallContent.Dynamic(data.dynamicPage)
                        else -> PaywallContent.Empty
                    }
                    _state.value = _state.value.copy(isLoading = false, page = content)
                }
            }
        }

        viewModelScope.launch {
            loginManager.loginEvents.collect {
                val pageNow = _state.value.page
                // Only a FeatureList page records successLogin; other page kinds ignore the event
                // here.
                if (pageNow is PaywallContent.FeatureList) {
                    _state.value = _state.value.copy(page = pageNow.copy(successLogin = true))
                }
            }
        }

        viewModelScope.launch {
            // A second collector on the same loginEvents, so each login also re-reads the premium
            // flag.
            loginManager.loginEvents.collect {
                refreshPremiumState()
            }
        }

        viewModelScope.launch {
            // Each emission overwrites both trial fields together.
            trialRepository.state.collect { trialState ->
                _state.value = _state.value.copy(
                    isTrialEligible = trialState.isEligible,
                    trialCurrency = trialState.currency
                )
            }
        }
    }

    fun onEvent(event: PaywallEvent) {
        when (event) {
            PaywallEvent.ViewResume -> refreshPremiumState()
            // Only raises the shared login sheet flag; the outcome arrives later through
            // loginEvents.
            PaywallEvent.SignIn -> loginManager.showLoginSheet.value = true
            PaywallEvent.FreeContinue -> continueAsGuest()
        }
    }

    fun refreshPremiumState() {
        val isPremium = storageService.getMmkvBoolean("profileIsPremium", false)
        // Moves shouldNavigateToHome only from false to true; a later non-premium read never
        // resets it.
        if (isPremium && !_state.value.shouldNavigateToHome) {
            _state.value = _state.value.copy(shouldNavigateToHome = isPremium)
        }
    }

    private fun continueAsGuest() {
        // A null token is treated as empty.
        val refresh = storageService.prefs.getString("refreshToken", "") ?: ""
        // Already holding a session: continue without a guest login
        if (refresh.isNotEmpty()) {
            // The caller must be on a FeatureList page; the cast throws otherwise.
            val page = (_state.value.page as PaywallContent.FeatureList)
            _state.value = _state.value.copy(
                page = page.copy(successGuest = true)
            )
            return
        }
        val current = _state.value.page as PaywallContent.FeatureList
        // isGuestLoading is set before the request so the UI can show progress while it runs.
        _state.value = _state.value.copy(
            page = current.copy(isGuestLoading = true)
        )

        viewModelScope.launch {
            when (val rs = authGuestUseCase.loginAsGuest()) {
                is Resource.Success -> {
                    requireNotNull(rs.data)
                    // Re-reads the page after the suspending call, since state may have changed
                    // while it ran.
                    val p = _state.value.page as PaywallContent.FeatureList
                    _state.value = _state.value.copy(
                        page = p.copy(isGuestLoading = false, successGuest = true)
                    )
                }

                is Resource.Error -> {
                    val msg = rs.message ?: ""
                    // Retry after a short pause
                    delay(2000)
                    // The retry re-enters at the refresh token check, so a session saved in the
                    // meantime ends the cycle without another guest login.
                    continueAsGuest()
                }

                else -> Unit
            }
        }
    }
}
