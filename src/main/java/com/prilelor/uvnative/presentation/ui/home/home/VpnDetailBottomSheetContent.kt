/*
 * Shows the home screen's VPN detail bottom sheet, where the user picks a server location or a
 * protocol. VpnDetailSheetBody sizes the sheet, hands VpnDetailBottomSheetContent the connection
 * flag and two handlers, and the content calls back through them. Back hides the sheet and opens
 * the own-configs route. A server pick either opens the plan list or hides the sheet and forwards
 * the choice as a HomeEvent. Sheet visibility lives in the shared MutableState passed in, which
 * both handlers set to false before leaving.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName
import com.prilelor.analytics.trackPremiumClick
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.presentation.ui.pricing.PlansReferrer
import io.soltarel.analytics.events.SyraniaScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.ui.home.locations.LocationRoute
import com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsRoute
import com.prilelor.uvnative.util.noRippleClickable

/**
 * Detailed view for the Protocol and Server selection inside the Home bottom sheet.
 */
@Composable
fun VpnDetailBottomSheetContent(
    modifier: Modifier = Modifier,
    showLocations: Boolean,
    onBack: () -> Unit,
    onServerSelected: (Server?) -> Unit,
) {
    // The tab choice is local remembered state that starts on servers. It survives recomposition
    // but resets when the sheet leaves composition.
    var isLocationsSelected by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .background(
                color = AppTheme.colors.surface,
                shape = RectangleShape
            )
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp)
    ) {
        // With showLocations set, the tab row is skipped and only the location list appears.
        if (showLocations) {
            LocationRoute(
                onSelect = onServerSelected,
                onBack = onBack
            )
        } else {
            // A pill-shaped two-tab switch. The two weight-3 tabs and the 0.1 spacer split the
            // inner width so that each tab gets 3/6.1 ≈ 49%.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(
                        color = AppTheme.colors.surface,
                        shape = RoundedCornerShape(54.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.border,
                        shape = RoundedCornerShape(54.dp)
                    )
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically,

            ) {

                // new vpn servers list
                Text(
                    text = stringResource(id = R.string.servers_general_text_servers),
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(3f)
                        .background(
                            color = if (isLocationsSelected) AppTheme.colors.primary else Color.Unspecified,
                            shape = RoundedCornerShape(50.dp)
                        )
                        .clip(RoundedCornerShape(50.dp))
                        .noRippleClickable {
                            // Selecting a tab only flips the flag; the primary highlight and the
                            // content below both follow it on recomposition.
                            isLocationsSelected = true
                        }
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.body
                )
                Spacer(modifier = Modifier.weight(.1f))
                // protocols list
                Text(
                    text = stringResource(id = R.string.servers_general_text_protocols),
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(3f)
                        .background(
                            color = if (!isLocationsSelected) AppTheme.colors.primary else Color.Unspecified,
                            shape = RoundedCornerShape(50.dp)
                        )
                        .clip(RoundedCornerShape(50.dp))
                        .noRippleClickable {
                            isLocationsSelected = false
                        }
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.body
                )
            }
            Spacer(Modifier.height(16.dp))

            // Both LocationRoute call sites pass the same callbacks, so a server picked from
            // either path goes through the same handler.
            if (isLocationsSelected) {
                LocationRoute(
                    onSelect = onServerSelected,
                    onBack = onBack
                )
            } else {
                ProtocolsRoute()
            }
        }
    }
}

// Content of the VPN detail bottom sheet on the home screen.
@Composable
internal fun ColumnScope.VpnDetailSheetBody(
    homeState: State<HomeScreenState>,
    navController: NavController,
    analyticsHelper: AnalyticsHelper,
    onEvent: (HomeEvent) -> Unit,
    showSheet: MutableState<Boolean>,
) {
    // Caps the sheet content at 80% of the height available to the column.
    Box(modifier = Modifier.fillMaxHeight(0.8f)) {
        // Arguments are positional: the connection flag fills showLocations, so a connected user
        // sees only the location list and a disconnected user sees the tabs.
        VpnDetailBottomSheetContent(
            Modifier,
            homeState.value.isConnected,
            { handleVpnDetailClose(navController, showSheet) },
            { handleVpnDetailSelection(analyticsHelper, navController, onEvent, showSheet, it) },
        )
    }
}

// The sheet's way out (TaggedLambda kind 5): its callers are the own-config entries (add a
// config, edit), so the sheet hides and the own-configs screen opens.
private fun handleVpnDetailClose(navController: NavController, showSheet: MutableState<Boolean>) {
    // The sheet is hidden first so it is not left open over the route that is pushed next.
    showSheet.value = false
    navController.navigate("my_configs")
}

// The server click of the sheet (ScreenActionHandler branch 2): a server the user can't select
// leads to the plan list; any other choice hides the sheet and goes to the home screen's events.
private fun handleVpnDetailSelection(
    analyticsHelper: AnalyticsHelper,
    navController: NavController,
    onEvent: (HomeEvent) -> Unit,
    showSheet: MutableState<Boolean>,
    server: Server?,
) {
    // A null server or a selectable one takes the else branch; only a non-null, non-selectable
    // server leads to the plan list.
    if (server != null && !server.isSelectable) {
        // The click is tracked under SERVER_LIST, while the referrer set below is HOME_PAGE.
        trackPremiumClick(analyticsHelper, AppScreenName.Screen(SyraniaScreen.SERVER_LIST))
        // The referrer is set before navigating, so the plan list sees HOME_PAGE as its referrer.
        PlansReferrer.screen = AppScreenName.Screen(SyraniaScreen.HOME_PAGE)
        // The sheet stays visible here, because showSheet is not changed on this path.
        navController.navigate("plan_list")
    } else {
        showSheet.value = false
        // A null server is forwarded as OnNewServerSelect(null), and the home screen's event
        // handler decides what that means.
        onEvent(HomeEvent.OnNewServerSelect(server))
    }
}
