/*
 * Shows one subscription's detail page as a loading indicator, an error page with retry, or a
 * scaffold with a top bar and body, depending on the state passed in. SubscriptionDetailRoute
 * reads the view model's state and passes its onEvent as the callback, so the screen only raises
 * events and never changes state itself. Loading starts from the lifecycle effect, which sends
 * OnRetry on each ON_RESUME. The error page's retry button sends the same OnRetry event.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.analytics.logLaunchBackTapEvent
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.Loading
import com.prilelor.uvnative.presentation.components.PageError
import com.prilelor.uvnative.presentation.ui.home.home.renderContent
import com.prilelor.uvnative.util.rememberLifecycleEvent
import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun SubscriptionDetailRoute(
    modifier: Modifier = Modifier,
    navController: NavController,
    viewmodel: SubscriptionDetailViewmodel = hiltViewModel()
){
    // Reading state.value during composition subscribes this route to the Compose state, so each
    // update in the view model recomposes the screen.
    SubscriptionDetailScreen(viewmodel.state.value,navController,modifier,viewmodel::onEvent)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionDetailScreen(
    state: SubscriptionDetailState,
    navController: NavController,
    modifier: Modifier,
    onEvent: (SubscriptionDetailEvent) -> Unit
) {

    val observe = rememberLifecycleEvent()
    val sheetState = rememberModalBottomSheetState()
    // Held here so the sheet's open flag survives recomposition; the MutableState itself, not its
    // value, is handed to renderContent.
    val isBottomSheetVisible = remember {
        mutableStateOf(false)
    }

    // A null page or a flag that is not true both give false, so the title falls back to
    // Subscription.
    val showGiftUserTab = state.page?.isGiftUser == true

    // Reload the detail every time the screen comes back to the foreground
    LaunchedEffect(observe) {
        // The effect is keyed on the latest lifecycle event, so it restarts on every change, but
        // only ON_RESUME fetches; the first resume also performs the initial load.
        if (observe == Lifecycle.Event.ON_RESUME) {
            onEvent(SubscriptionDetailEvent.OnRetry)
        }
    }

    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.SUBSCRIPTION_DETAIL))
    val analyticsHelper = LocalAnalyticsHelper.current
    // Loading is checked before the error, so a retry from the error page replaces the error with
    // the spinner until the fetch ends.
    if(state.isLoading) Loading()
    else if(state.error.isNotEmpty()) {
        PageError(
            error = state.error,
            onBack = { navController.navigateUp() },
            onRetry = { onEvent(SubscriptionDetailEvent.OnRetry) }
        )
    } else {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = if(showGiftUserTab) "Gift" else "Subscription", fontWeight = FontWeight.Bold) },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                analyticsHelper.logLaunchBackTapEvent(screenId = SyraniaScreen.SUBSCRIPTION_DETAIL.screenName)
                                navController.navigateUp()
                            }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.navigate_back),
                                contentDescription = null
                            )
                        }
                    }
                )
            },
            content = {
                renderContent(
                    innerPadding = it,
                    sheetState = sheetState,
                    modifier = modifier,
                    showBottomSheet = isBottomSheetVisible,
                    state = state,
                    navController = navController
                )
            }
        )
    }
}
