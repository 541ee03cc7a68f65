/*
 * Builds the server location picker in Jetpack Compose. LocationRoute takes state and the event
 * handler from a Hilt-provided LocationsViewModel and passes them to LocationScreen.
 * LocationScreen keeps its own copy of the selected id, logs the screen view and asks for a retry
 * on each resume. LocationContent draws a lazy list with a pinned search field, a spinner or an
 * "unavailable" block while the list is empty, and one row per ServerList entry. Clicks on
 * servers, own configs and upgrade titles all reach the same onSelect callback, while search text
 * and retries go back to the view model as LocationEvent values.
 */
@file:JvmName("LocationScreenKt")

package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.uvnative.presentation.components.SyraniaSearchField
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig
import com.prilelor.uvnative.data.entity.server.Quality
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.data.entity.server.ServerList
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.util.noRippleClickable
import com.prilelor.uvnative.util.rememberLifecycleEvent
import io.soltarel.analytics.events.SyraniaScreen

/**
 * Selectable row for the smart server, made of an icon chosen by premium status, the name, a "with
 * ads" badge for free users and an animated checkmark when selected; a click hands back the name
 * string, not an id.
 */
@Composable
fun SmartLocationItem(
    isPremium: Boolean,
    name: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelect: (String) -> Unit
) {
    // The click handler comes after clip, so taps are limited to the rounded 18dp shape, and
    // before padding, so the padded area is also clickable. Selection swaps the surface fill for a
    // 2dp primary-colored border; unselected, the border color is Color.Unspecified.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    shape = RoundedCornerShape(18.dp),
                    color = if (selected) Color.Unspecified else AppTheme.colors.surface,
                ).border(
                    width = 2.dp,
                    color = if (selected) AppTheme.colors.primary else Color.Unspecified,
                    shape = RoundedCornerShape(18.dp),
                ).clip(RoundedCornerShape(18.dp))
                .noRippleClickable {
                    // Callers receive the displayed name itself, so whatever they match on must
                    // equal that text.
                    onSelect.invoke(name)
                }.padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 20.dp,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Free and premium users see different drawables; the content description is the same for
        // both.
        Image(
            painter =
                painterResource(
                    id = if (isPremium) R.drawable.premium_auto else R.drawable.auto,
                ),
            contentDescription = stringResource(R.string.servers_general_text_smart_server),
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.width(16.dp))
        Text(
            modifier = Modifier,
            text = name,
            color = AppTheme.colors.text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
        // The weighted spacer takes all leftover width, pushing the badge and checkmark to the
        // row's end whatever the name's length.
        Spacer(modifier = Modifier.weight(1f))
        // “With ads” badge (free users only)
        if (!isPremium) {
            // The two paddings do different jobs: 6/2 dp is space outside the border, and 8/4 dp
            // is space between the border and the text.
            Text(
                text = stringResource(R.string.with_ads),
                modifier =
                    Modifier
                        .padding(6.dp, 2.dp)
                        .border(
                            width = 1.dp,
                            color = AppTheme.colors.border,
                            shape = RoundedCornerShape(12.dp),
                        ).padding(8.dp, 4.dp),
                color = AppTheme.colors.accent,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The checkmark enters and leaves with AnimatedVisibility's default animations instead of
        // appearing abruptly when `selected` flips.
        AnimatedVisibility(selected) {
            IconView(
                drawableRes = R.drawable.checkmark,
                size = 20.dp,
            )
        }
    }
}

/**
 * Entry point for navigation: by default the view model comes from Hilt, and the caller supplies
 * only what happens on a pick and on back.
 */
@Composable
fun LocationRoute(
    model: LocationsViewModel = hiltViewModel(),
    onSelect: (Server) -> Unit,
    onBack: () -> Unit,
) {
    // The State object itself is passed, not its value, so reads happen inside LocationScreen's
    // composition and changes from the view model recompose it.
    LocationScreen(
        state = model.screenState,
        onEvent = model::onEvent,
        onSelect = onSelect,
        onBack = onBack,
    )
}

/**
 * Stateful layer between the view model and LocationContent: it owns the highlighted id, wraps
 * onSelect, reports the screen view and triggers a refresh on resume.
 */
@Composable
fun LocationScreen(
    state: State<LocationsScreenState>,
    onEvent: (LocationEvent) -> Unit,
    onSelect: (Server) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Reports a view of the server list screen for analytics.
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.SERVER_LIST))
    // remember has no key, so only the first defaultSelectedItemId is used. If state starts with
    // "a" and later emits "b", the highlight stays on "a" until the user taps another server.
    val selectedState = remember { mutableStateOf(state.value.defaultSelectedItemId) }

    // The local selection is set first, so the highlight moves even if onSelect leaves the screen.
    // The view model is told before the caller's callback runs.
    // As the compiled location click does it: a server the user can't select is neither marked
    // nor saved; the caller still gets it (and opens the plan list).
    val onServerSelected: (Server) -> Unit = { server: Server ->
        if (server.isSelectable) {
            selectedState.value = server.id
            onEvent.invoke(LocationEvent.OnLocationSelected(server))
        }
        onSelect.invoke(server)
    }
    // The lifecycle event is the effect's key, so the block restarts on each event change. Only
    // ON_RESUME sends OnRetry, which makes the list reload on first show and on every return to
    // the screen.
    val lifecycleEvent = rememberLifecycleEvent()
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) onEvent(LocationEvent.OnRetry)
    }
    // filterIsInstance keeps only ServerList entries and gives the typed list that LocationContent
    // requires; everything else is read straight from the current state value.
    LocationContent(
        isPremium = state.value.isUserPremium,
        onEvent = onEvent,
        onSelect = onServerSelected,
        isTrialEligible = state.value.isTrialEligible,
        trialCurrency = state.value.trialCurrency,
        searchQuery = state.value.searchText,
        servers = state.value.servers.filterIsInstance<ServerList>(),
        selectedId = selectedState.value,
        onBack = onBack,
        isLoading = state.value.isLoading,
        error = state.value.error,
        onRetry = { onEvent(LocationEvent.OnRetry) },
    )
}

/**
 * Stateless list body: every value and callback comes in as a parameter, which keeps it usable
 * with fixed data.
 */
@Composable
fun LocationContent(
    isPremium: Boolean,
    onEvent: (LocationEvent) -> Unit,
    onSelect: (Server) -> Unit,
    searchQuery: String,
    servers: List<ServerList>,
    selectedId: String,
    isTrialEligible: Boolean,
    trialCurrency: String,
    onBack: () -> Unit,
    isLoading: Boolean,
    error: String?,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the Box the Column's remaining height, so the LazyColumn inside has a
        // bounded size to fill.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Server list
            Column(modifier = Modifier.fillMaxSize()) {
                // The 24dp bottom content padding keeps the last row clear of the screen edge once
                // scrolled to the end.
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 24.dp),
                ) {
                    // Pinned so the query stays editable while scrolling; 3 or more characters
                    // filter the list.
                    stickyHeader {
                        // Each keystroke is sent to the view model, and the field shows
                        // searchQuery from state, so the text only changes once state echoes it
                        // back.
                        SyraniaSearchField(
                            searchQuery,
                            onValueChange = { onEvent(LocationEvent.OnSearchLocationEntered(it)) },
                            placeholder = stringResource(R.string.servers_general_input_placeholder),
                        )
                    }
                    // Placeholders appear only while the list is empty, so a reload or error with
                    // rows already present keeps the old rows. Loading wins over error: with
                    // isLoading true, error "x" and no servers, the spinner shows.
                    if (isLoading && servers.isEmpty()) {
                        item { LoadingIndicator() }
                    } else if (!error.isNullOrEmpty() && servers.isEmpty()) {
                        item { ServersUnavailable(onRetry) }
                    }
                    // No key is given, so rows are identified by position, and the 8dp spacer
                    // below follows every kind of entry.
                    items(
                        items = servers,
                        itemContent = {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                when (it) {
                                    // The add-config entry calls onBack rather than opening
                                    // anything itself.
                                    ServerList.AddOwnConfigItem -> {
                                        addOwnConfigButton(
                                            onClick = onBack,
                                        )
                                    }
                                    is ServerList.OwnConfigItem -> {
                                        // An own config is shown highlighted when selectedId
                                        // equals its guid, matching the id that onServerSelected
                                        // stores.
                                        val config = it.config
                                        // A tapped config is wrapped in a Server built from its
                                        // guid and name, so the caller and view model handle it
                                        // through the same path as a regular location.
                                        OwnConfigRow(
                                            config = config,
                                            isSelected = selectedId == config.guid,
                                            onSelect = { cfg: OwnConfig ->
                                                onSelect(
                                                    Server(
                                                        cfg.guid,
                                                        cfg.name,
                                                        "",
                                                        false,
                                                        false,
                                                        true,
                                                        Quality.HIGH,
                                                        "",
                                                        "",
                                                        listOf(),
                                                        true,
                                                        "",
                                                    ),
                                                )
                                            },
                                        )
                                    }
                                    is ServerList.Title -> {
                                        // An upgrade tap reuses onSelect with a Server built from
                                        // blank strings and Quality.LOW, so the caller receives it
                                        // like any other pick. Edit taps go to onBack.
                                        ServerTitle(
                                            title = it,
                                            onUpgradeClick = {
                                                onSelect(
                                                    Server(
                                                        "",
                                                        "",
                                                        "",
                                                        true,
                                                        false,
                                                        false,
                                                        Quality.LOW,
                                                        "",
                                                        "",
                                                        listOf(),
                                                    ),
                                                )
                                            },
                                            onEditClick = onBack,
                                            isTrialEligible = isTrialEligible,
                                            trialCurrency = trialCurrency,
                                        )
                                    }
                                    is ServerList.ServerLocation -> {
                                        // Country rows get the shared selectedId to mark the
                                        // matching server and send clicks straight to the wrapped
                                        // onSelect.
                                        LocationItem(
                                            country = it.countryServers,
                                            selectedLocationId = selectedId,
                                            onClick = onSelect,
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Message and full-width retry button shown when loading failed and no rows exist; onRetry comes
 * from LocationScreen and sends OnRetry.
 */
@Composable
fun ServersUnavailable(onRetry: () -> Unit) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp, 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.servers_general_text_servers_are_not_available),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.subtitle,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // enabled is fixed to true, so retry can be tapped again while a previous attempt is still
        // running.
        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.subscription_plans_cta_retry),
            enabled = true,
            false,
            onClick = onRetry,
        )
    }
}

/**
 * Centered spinner with 48dp of vertical padding, placed as a list item beneath the pinned search
 * field.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(36.dp),
            color = AppTheme.colors.primary,
            strokeWidth = 2.5.dp,
        )
    }
}
