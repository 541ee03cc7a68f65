/*
 * Renders the maintenance screen from a MaintenanceViewModel's state. MaintenancePage only hands
 * the model's State to MaintenanceContent. MaintenanceContent logs a screen-view event, ignores
 * back presses, and shows either a loading indicator or a title, a message and an optional
 * countdown.
 */
package com.prilelor.uvnative.presentation.ui.maintenance

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.Loading
import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun MaintenancePage(
    modifier: Modifier,
    model: MaintenanceViewModel
) {
    MaintenanceContent(modifier, model.state)
}

@Composable
fun MaintenanceContent(
    modifier: Modifier = Modifier,
    state: State<MaintenanceState>
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    // This runs before the loading check, so it is called whether or not the content is ready.
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.MAINTENANCE_ERROR), analyticsHelper)
    // Back navigation is blocked while this screen is shown.
    BackHandler(enabled = true) {
    }
    // Reading state.value subscribes this composable, so it recomposes whenever the view model
    // replaces the state; while loading, the Scaffold is skipped entirely.
    if (state.value.isLoading) {
        Loading()
        return
    }
    Scaffold(
        modifier = modifier,
        containerColor = AppTheme.colors.background,
    ) {
        Column(modifier = Modifier.padding(it)) {
            Text(text = state.value.title)
            Text(text = state.value.message)
            // The view model sets showTimer only when the info has a future lift time.
            if (state.value.showTimer) {
                Text(text = state.value.estimatedTime)
            }
        }
    }
}
