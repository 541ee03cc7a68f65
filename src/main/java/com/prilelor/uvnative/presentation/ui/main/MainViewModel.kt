package com.prilelor.uvnative.presentation.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import com.prilelor.uvnative.data.repository.splash.ContextRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.soltarel.analytics.events.ConnectionIssueType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of the activity host: the app configuration behind the splash, the theme, and the
 * counters the start-up interceptor routes by.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val storageService: NewStorageService,
    private val contextRepository: ContextRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Written by the interceptor too (notification attempts), so it is handed out as is;
     * mainState is the same object.
     */
    val mutableMainState: MutableState<MainState> = mutableStateOf(
        MainState(
            appConfiguration = AppConfiguration.Loading,
            themeState = null,
            shouldShowSplash = true,
            hasSpecialOffer = false,
            isUserPremium = storageService.getMmkvBoolean("profileIsPremium", false),
            isFirstTimeAppOpen = storageService.prefs.getInt("openAppCount", 0) <= 1,
            launchCount = storageService.prefs.getInt("openAppCount", 0),
            notificationAttempts = storageService.prefs.getInt("notifPermissionAttempts", 0)
        )
    )
    val mainState: State<MainState> = mutableMainState

    private var configJob: Job? = null

    init {
        loadAppConfiguration()
        viewModelScope.launch {
            profileRepository.profile.collect { user ->
                mutableMainState.value = mutableMainState.value.copy(isUserPremium = user?.isPremium == true)
            }
        }
    }

    fun onEvent(event: MainEvent) {
        when (event) {
            is MainEvent.OnThemeChanged ->
                mutableMainState.value = mutableMainState.value.copy(themeState = event.isDark)

            is MainEvent.SoftUpdateDismiss -> {
                // The offered version counts as passed, so isSoftUpdateEnable turns false and the
                // sheet is not offered again for it, at later starts too (the stored key is the one
                // the configuration reads); the splash gives way to the app (the sheet kept the
                // splash's closing effect from starting).
                val configuration = mutableMainState.value.appConfiguration
                if (configuration is AppConfiguration.Fetched) {
                    val latest = configuration.context.update?.latestVersion
                    if (latest != null) {
                        storageService.putPrefString("-1", latest)
                        mutableMainState.value = mutableMainState.value.copy(
                            appConfiguration = AppConfiguration.Fetched(
                                configuration.context.copy(lastPassedSoftUpdate = latest)
                            ),
                            shouldShowSplash = false
                        )
                    }
                }
            }

            MainEvent.OnRetrySplash -> loadAppConfiguration()
        }
    }

    /**
     * Shows Loading (a fetched configuration stays until the new one comes, as after a maintenance),
     * then each result of the config flow: the cached copy first when there is one, then the
     * network answer. An I/O failure (code -1) is an internet issue, any other an API error.
     */
    private fun loadAppConfiguration() {
        configJob?.cancel()
        if (mutableMainState.value.appConfiguration !is AppConfiguration.Fetched) {
            mutableMainState.value = mutableMainState.value.copy(appConfiguration = AppConfiguration.Loading)
        }
        configJob = viewModelScope.launch {
            contextRepository.getAppConfigFlow().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val config = requireNotNull(resource.data)
                        mutableMainState.value = mutableMainState.value.copy(
                            appConfiguration = AppConfiguration.Fetched(config),
                            hasSpecialOffer = config.specialOffer != null
                        )
                    }

                    is Resource.Error -> {
                        // A network error after a cached Success keeps the cached configuration.
                        if (mutableMainState.value.appConfiguration !is AppConfiguration.Fetched) {
                            mutableMainState.value = mutableMainState.value.copy(
                                appConfiguration = AppConfiguration.Error(
                                    message = resource.message ?: "",
                                    issueType = if (resource.code == -1) ConnectionIssueType.INTERNET else ConnectionIssueType.API_ERROR
                                )
                            )
                        }
                    }

                    is Resource.Loading -> Unit
                }
            }
        }
    }
}
