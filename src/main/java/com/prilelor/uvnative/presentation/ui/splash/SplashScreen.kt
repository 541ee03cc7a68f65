/*
 * Builds the splash screen. It records a screen-view event, then fills a Scaffold with content
 * from SplashSheetLambda. That content receives the view model, the configuration, the retry
 * callback, a bottom sheet state and two boolean flags. The flags are shared state: when
 * softUpdateShown becomes true, the effect below raises isSheetVisible, so the sheet is requested
 * once the soft update has been shown.
 */
package com.prilelor.uvnative.presentation.ui.splash

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.ui.main.AppConfiguration
import com.prilelor.uvnative.presentation.ui.main.MainViewModel

import io.soltarel.analytics.events.SyraniaScreen

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SplashScreen(
    state: AppConfiguration,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MainViewModel
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both flags are passed on as MutableState objects rather than plain values, so the sheet
    // content reads and writes the same state this composable observes.
    var isSheetVisible = remember { mutableStateOf(false) }
    var softUpdateShown = remember { mutableStateOf((false)) }
    // Once the soft update has been shown, keep the sheet visible
    LaunchedEffect(softUpdateShown.value) {
        // The effect restarts on every change of the flag, but it only ever sets visibility to
        // true and never hides the sheet again.
        if (softUpdateShown.value) {
            isSheetVisible.value = true
        }
    }

    TrackScreenViewEvent(
        name =
            AppScreenName.Screen(SyraniaScreen.SPLASH_SCREEN),
    )
    Scaffold(
        containerColor = AppTheme.colors.background,
        content = SplashSheetLambda(
            viewModel,
            sheetState,
            isSheetVisible,
            state,
            onRetry,
            softUpdateShown
        ) as @Composable (PaddingValues) -> Unit
    )
}
