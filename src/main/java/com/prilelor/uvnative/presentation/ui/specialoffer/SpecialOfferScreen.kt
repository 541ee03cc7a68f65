package com.prilelor.uvnative.presentation.ui.specialoffer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import app.nav.actions.ScreenContentLambda
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.Loading
import com.prilelor.uvnative.presentation.components.PageError

import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun SpecialOfferScreen(
    modifier: Modifier = Modifier,
    viewModel: SpecialOfferViewModel = hiltViewModel(),
    navController: NavController,
) {
    // The State holder is passed rather than its value, so the content reads the current value
    // itself.
    val state = viewModel.state
    SpecialOfferContent(
        modifier = modifier, dispatcher = viewModel::onEvent, navController = navController, state = state
    )
}

@Composable
internal fun SpecialOfferContent(
    modifier: Modifier,
    state: State<SpecialOfferState>,
    navController: NavController,
    dispatcher: (SpecialOfferEvent) -> Unit,
) {
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.SPECIAL_OFFER))

    val analyticsHelper = LocalAnalyticsHelper.current

    // Branch order sets priority: loading hides any error or data, and an error hides data.
    when {

        state.value.isLoading -> Loading()

        // An empty error string means no error. Back pops this screen and retry dispatches Retry.
        state.value.error.isNotEmpty() -> PageError(
            modifier = modifier.fillMaxSize(),
            error = state.value.error,
            { navController.popBackStack() },
            { dispatcher(SpecialOfferEvent.Retry) },
        )

        // If not loading, with no error and null data, nothing is drawn.
        state.value.data != null -> Scaffold { paddingValues ->
            ScreenContentLambda(
                modifier,
                navController,
                analyticsHelper,
                state,
            ).invoke(paddingValues, currentComposer, 0)
        }

    }
}
