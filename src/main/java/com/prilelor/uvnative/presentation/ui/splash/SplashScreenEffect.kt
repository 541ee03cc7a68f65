package com.prilelor.uvnative.presentation.ui.splash

import com.prilelor.uvnative.presentation.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The splash's closing effect: started once the app configuration is fetched with no update to
 * show, it clears shouldShowSplash so the host swaps the splash for the login sheet and nav host.
 */
class SplashScreenEffect(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = viewModel.mutableMainState.value
        if (state.shouldShowSplash) {
            viewModel.mutableMainState.value = state.copy(shouldShowSplash = false)
        }
    }
}
