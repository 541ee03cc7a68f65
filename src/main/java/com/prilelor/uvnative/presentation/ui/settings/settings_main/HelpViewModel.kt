/*
 * Gives the help center the last app config stored in ContextRepository. The config is fetched
 * lazily on first read and kept for the view model's lifetime.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.lifecycle.ViewModel
import com.prilelor.uvnative.data.entity.splash.AppConfigResponse
import com.prilelor.uvnative.data.repository.splash.ContextRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val contextRepository: ContextRepository
) : ViewModel() {

    val appConfig: Lazy<AppConfigResponse> = lazy { contextRepository.getLastConfig() }
}
