package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.shimmer
import com.prilelor.uvnative.presentation.ui.home.home.SubscriptionsContent

import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun SubscriptionsPlaceholder() {
    // Clip comes before shimmer, so whatever shimmer draws is cut to the 12dp rounded corners.
    Box(
        Modifier
            .height(78.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .shimmer()
    )
}

@Composable
fun SubscriptionsRoute(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: SubscriptionsViewmodel = hiltViewModel(),
) {
    // The state is passed on as a plain value, so SubscriptionsScreen itself never touches the
    // view model.
    val state = viewModel.uiState.value
    SubscriptionsScreen(
        navController = navController,
        state = state,
        modifier = modifier,
        onEvent = { event ->
            when (event) {
                // Because SubscriptionsEvent is sealed, adding a new event means this when needs a
                // new branch before it compiles.
                SubscriptionsEvent.OnRetry -> viewModel.fetchItems()
            }
        },
    )
}

@Composable
fun SubscriptionsScreen(
    navController: NavController,
    state: SubscriptionsState,
    modifier: Modifier = Modifier,
    onEvent: (SubscriptionsEvent) -> Unit,
) {
    // The helper is read from the composition local here and handed to the content explicitly.
    val analyticsHelper = LocalAnalyticsHelper.current
    TrackScreenViewEvent(
        name = AppScreenName.Screen(SyraniaScreen.MANAGE_SUBSCRIPTIONS)
    )

    // The modifier goes to the content rather than to the Scaffold. The Scaffold's padding is
    // forwarded as innerPadding.
    Scaffold(
        containerColor = AppTheme.colors.screenBackground,
        content = { paddingValues ->
            SubscriptionsContent(
                innerPadding = paddingValues,
                state = state,
                navController = navController,
                analyticsHelper = analyticsHelper,
                onEvent = onEvent,
                modifier = modifier
            )
        }
    )
}
