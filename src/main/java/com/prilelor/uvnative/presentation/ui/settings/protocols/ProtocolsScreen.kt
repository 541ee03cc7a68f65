/*
 * Connects ProtocolsViewModel to the stateless ProtocolsScreen by turning screen events into
 * view-model actions. Each resume, and each error retry, sends OnScreenVisible, and the route
 * refetches protocols only when the selected location differs from lastLocationId. Tapping a
 * protocol that does not need premium does several things: it marks that protocol as the only
 * checked item, stores its value and name, tracks the choice and messages the activity. The screen
 * shows loading, error or the list, in that order of priority.
 */
package com.prilelor.uvnative.presentation.ui.settings.protocols

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.protocol.Protocol
import com.prilelor.uvnative.presentation.components.Loading
import com.prilelor.uvnative.presentation.ui.home.locations.ErrorContent
import com.prilelor.uvnative.services.vpn.util.MessageUtil
import com.prilelor.uvnative.util.rememberLifecycleEvent
import io.soltarel.analytics.events.SyraniaScreen
import io.soltarel.analytics.events.ProtocolSelect

@Composable
fun ProtocolsRoute(model: ProtocolsViewModel = hiltViewModel()) {
    val state = model.state.value
    ProtocolsScreen(state, onEvent = { event ->
        when (event) {
            is ProtocolsEvent.OnScreenVisible -> {
                // Comparing ids means resuming with the same location keeps the current list
                // without a new fetch.
                val selectedLocation = model.getSelectedLocation()
                // Reload the protocol list only when the selected location changed
                if (
                    selectedLocation.id != model.lastLocationId
                ) {
                    model.getProtocols()
                }
            }
            is ProtocolsEvent.OnProtocolSelected -> {
                val selectedProtocol = model._state
                // The tapped protocol's value acts as its id, both for matching items and for
                // storage.
                val selectedId = event.value.value
                val selectedName = event.value.name

                // Premium protocols are ignored here: there is no state change, no analytics and
                // no storage.
                if (!event.value.needPremium){
                    model.analyticsHelper.trackEvent(ProtocolSelect(selectedName))
                    // Every item passes through Protocol.withIsCheck, and only items whose value
                    // equals selectedId get isCheck true. This keeps exactly one checked item when
                    // values are unique.
                    model._state.value = selectedProtocol.value.copy(
                        items = selectedProtocol.value.items.map {
                            Protocol.withIsCheck(
                                it, isCheck = it.value ==  selectedId
                            )
                        },
                    )
                    // The value is stored only in prefs, while the name goes to both MMKV and
                    // prefs.
                    model.storageService.putPrefString(
                        "protocol_value", selectedId
                    )
                    model.storageService.getMmkv().encode(
                        "protocol_name", selectedName
                    )
                    model.storageService.putPrefString("protocol_name", selectedName)
                    // The activity is notified only after both keys are written.
                    MessageUtil.sendActivityMessage(
                        model.context,
                        73,
                        ""
                    )

                }

            }

        }


    })
}

@Composable
fun ProtocolsScreen(state: ProtocolsScreenState, onEvent: (ProtocolsEvent) -> Unit) {
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the lifecycle event, this reruns on every change, so each ON_RESUME fires
    // OnScreenVisible again.
    LaunchedEffect(key1 = lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                onEvent(ProtocolsEvent.OnScreenVisible)
            }
            else -> {
            }
        }
    }
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.PROTOCOL_LIST))
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                AppTheme.colors.background,
                RectangleShape
            )
    ) {

        // Loading takes priority over error. With no error and an empty list, nothing is drawn.
        when {
            state.isLoading -> {
                Loading()
            }
            state.error.isNotEmpty() -> {
                // Retry goes through the same location-id check, so it refetches only if the
                // location changed.
                ErrorContent(modifier = Modifier, error = state.error, onRetry = {
                    onEvent(ProtocolsEvent.OnScreenVisible)
                })
            }
            else -> {
                if (state.items.isNotEmpty()) {
                    LazyColumn {
                        // Every row, including the last one, is followed by a 16dp spacer.
                        items(items = state.items, itemContent = {
                            ProtocolItem(protocol = it, onClick = { protocol ->
                                onEvent(ProtocolsEvent.OnProtocolSelected(protocol))
                            })
                            Spacer(modifier = Modifier.height(16.dp))
                        })
                    }
                }
            }
        }
    }

}
