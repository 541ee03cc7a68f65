/*
 * Renders the split tunneling settings screen: a mode picker, an optional search field, and two
 * lists of installed apps, split by whether each app's package is in the selected set.
 * SplitTunnelingRoute collects the view model's state and passes it down along with the view
 * model's onEvent. Every user action (mode choice, add, remove, query change) goes back as a
 * SplitTunnelingEvent, and the resulting new state recomposes the screen. Navigation is handled
 * only in the route: back navigates up, and tapping the search field opens a separate search
 * destination. While the state reports loading, shimmer rows stand in for the app list, and each
 * real app row loads its own application icon on the IO dispatcher.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.ScreenContent
import com.prilelor.uvnative.presentation.components.shimmer
import com.prilelor.uvnative.presentation.components.SyraniaSearchField
import com.prilelor.uvnative.util.noRippleClickable
import io.soltarel.analytics.events.SyraniaScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Connects the Hilt-provided view model and the NavController to the stateless screen, so
 * SplitTunnelingScreen can be rendered with any state and callbacks.
 */
@Composable
fun SplitTunnelingRoute(
    navController: NavController,
    viewModel: SplitTunnelingViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // so state updates pause while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The search callback navigates by the route string "split_tunneling_search", so that string
    // must match a destination in the navigation graph or navigate will throw.
    SplitTunnelingScreen(
        state = state,
        onEvent = viewModel::onEvent,
        onBack = { navController.navigateUp() },
        onSearch = { navController.navigate("split_tunneling_search") }
    )
}

/**
 * Holds no state of its own: everything shown comes from state, and every interaction is reported
 * through onEvent, onBack or onSearch.
 */
@Composable
fun SplitTunnelingScreen(
    state: SplitTunnelingState,
    onEvent: (SplitTunnelingEvent) -> Unit,
    onBack: () -> Unit,
    onSearch: () -> Unit
) {
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.SPLIT_TUNNELING))

    // The two filters are complementary, so each app in state.apps lands in exactly one section.
    // For example, apps A, B and C with selectedPackages {B} give a selected list of [B] and an
    // other list of [A, C]. A selected package that has no entry in state.apps is not shown
    // anywhere.
    val selectedApps = state.apps.filter { it.packageName in state.selectedPackages }
    val otherApps = state.apps.filter { it.packageName !in state.selectedPackages }

    Scaffold() { padding ->
        ScreenContent(
            screenTitle = R.string.split_tunneling_title,
            navigateUp = onBack
        ) {
            // spacedBy(16.dp) adds space between every lazy item, and this adds to the spacers
            // inside SectionHeader.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    ModeSelector(
                        state = state,
                        onEvent = onEvent
                    )
                }
                // In ALL_APPS mode this item stays in the list but draws nothing, so the search
                // field appears only in the two modes that work on selected apps.
                item{
                    if (state.mode != SplitTunnelingMode.ALL_APPS) {
                        SearchField(
                            modifier = Modifier,
                            searchQuery = state.searchQuery,
                            onQueryChange = { query ->
                                onEvent(SplitTunnelingEvent.SearchChanged(query))
                            },
                            onSearch = { onSearch() }
                        )
                    }
                }

                when {
                    // While loading, only the selected-apps header and five placeholder rows are
                    // shown; the other-apps header appears once loading ends.
                    state.isLoading -> {
                        item {
                            SectionHeader(
                                title = R.string.split_tunneling_selected_apps
                            )
                        }
                        items(5) {
                            AppRowShimmer()
                        }
                    }
                    else -> {
                        item {
                            SectionHeader(
                                title = R.string.split_tunneling_selected_apps
                            )
                        }
                        // Keying by packageName lets animateItem animate a row as it moves between
                        // sections after an add or remove. Keys must be unique across the whole
                        // LazyColumn, and duplicate keys make it throw, so state.apps must not
                        // contain the same package twice.
                        items(
                            items = selectedApps,
                            key = { app -> app.packageName }
                        ) { app ->
                            AppRow(
                                app = app,
                                modifier = Modifier.animateItem(),
                                icon = R.drawable.ic_remove_circle,
                                tint = AppTheme.colors.green,
                                onAction = { onEvent(SplitTunnelingEvent.RemoveApp(app.packageName)) }
                            )
                        }

                        // Apps outside the selected set get an add action that reports their
                        // package through AddApp.
                        item {
                            SectionHeader(
                                title = R.string.split_tunneling_other_apps
                            )
                        }
                        items(
                            items = otherApps,
                            key = { app -> app.packageName }
                        ) { app ->
                            AppRow(
                                app = app,
                                modifier = Modifier.animateItem(),
                                icon = R.drawable.ic_add_circle,
                                tint = AppTheme.colors.primary,
                                onAction = { onEvent(SplitTunnelingEvent.AddApp(app.packageName))  }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one app as its icon, its label and a trailing action icon; only a tap on the action icon
 * triggers onAction.
 */
@Composable
@JvmName("AppRow")
fun AppRow(
    app: InstalledApp,
    modifier: Modifier,
    @DrawableRes icon: Int,
    tint: Color,
    onAction: () -> Unit
) {
    val context = LocalContext.current

    // App icons are loaded off the main thread; a missing package leaves the slot empty
    val iconBitmap by produceState<ImageBitmap?>(
        initialValue = null,
        key1 = app.packageName
    ) {
        // getApplicationIcon throws when the package is no longer installed. runCatching with
        // getOrNull turns that failure, or a failed bitmap conversion, into null. Keying
        // produceState on packageName restarts the load when a row is reused for a different
        // package.
        value = withContext(Dispatchers.IO) {
            runCatching {
                val drawable = context.packageManager
                    .getApplicationIcon(app.packageName)

                drawable
                    .toBitmap()
                    .asImageBitmap()
            }.getOrNull()
        }
    }

    val haptic = LocalHapticFeedback.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon stays null until loading finishes or if it fails. The 40dp spacer keeps labels
        // aligned with rows that do have an icon.
        if (iconBitmap != null) {
            Image(
                bitmap = iconBitmap!!,
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
        } else {
            Spacer(Modifier.size(40.dp))
        }

        Spacer(Modifier.width(12.dp))

        // weight(1f) gives the label all remaining width, which pushes the action icon to the end
        // of the row.
        Text(
            text = app.label,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text,
            style = AppTheme.typography.bodyLarge,
        )

        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
                .noRippleClickable {
                    // The haptic feedback plays before the event is sent, so the user feels the
                    // tap even if the row then moves to the other section.
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onAction()
                },
            tint = tint
        )
    }
}

/**
 * Stacks the three mode options on a rounded surface card. The highlighted option is derived only
 * from state.mode, so the card always matches the view model.
 */
@Composable
fun ModeSelector(
    state: SplitTunnelingState,
    onEvent: (SplitTunnelingEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.surface, shape = RoundedCornerShape(18.dp))
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        ModeOption(
            label = R.string.split_tunneling_mode_all,
            mode = SplitTunnelingMode.ALL_APPS,
            state = state,
            onEvent = onEvent
        )
        ModeOption(
            label = R.string.split_tunneling_mode_exclude,
            mode = SplitTunnelingMode.EXCLUDE_SELECTED,
            state = state,
            onEvent = onEvent
        )
        ModeOption(
            label = R.string.split_tunneling_mode_only,
            mode = SplitTunnelingMode.ONLY_SELECTED,
            state = state,
            onEvent = onEvent
        )
    }
}

@Composable
fun ModeOption(
    @StringRes label: Int,
    mode: SplitTunnelingMode,
    state: SplitTunnelingState,
    onEvent: (SplitTunnelingEvent) -> Unit
) {
    // The row and the radio button both send the same SelectMode event, so a tap on the label
    // works like a tap on the button. Tapping the mode that is already selected still sends the
    // event.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { onEvent(SplitTunnelingEvent.SelectMode(mode)) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The disabled colors are left Unspecified, which has no effect because the button is
        // never disabled here.
        RadioButton(
            selected = state.mode == mode,
            onClick = { onEvent(SplitTunnelingEvent.SelectMode(mode)) },
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.primary,
                unselectedColor = AppTheme.colors.secondary,
                disabledSelectedColor = Color.Unspecified,
                disabledUnselectedColor = Color.Unspecified
            )
        )
        Text(
            text = stringResource(label),
            color = AppTheme.colors.text,
            style = AppTheme.typography.bodyLarge
        )
    }
}

/**
 * Gives a section title an opaque background, with 16dp of space above and 8dp below, in addition
 * to the list spacing.
 */
@Composable
fun SectionHeader(
    @StringRes title: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background, shape = RectangleShape)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = title),
            color = AppTheme.colors.text,
            style = AppTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Matches the layout of AppRow (40dp icon, 12dp gap, vertical padding), so swapping placeholders
 * for real rows barely shifts the layout. The text bar takes half the remaining width.
 */
@Composable
fun AppRowShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmer()
        )

        Spacer(modifier = Modifier.width(12.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(14.dp)
                .clip(RoundedCornerShape(4.dp))
                .shimmer()
        )
    }
}

/**
 * The query field on the main screen. A tap anywhere on it opens the search screen; the field
 * shows the current query.
 */
@Composable
fun SearchField(
    modifier: Modifier,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
) {
    // The outer Box lets an overlay be sized exactly to the search field.
    Box(modifier = modifier.fillMaxWidth()) {
        SyraniaSearchField(
            value = searchQuery,
            onValueChange = onQueryChange,
            placeholder = stringResource(R.string.split_tunneling_search_hint),
            modifier = Modifier.fillMaxWidth(),
        )
        // The overlay is drawn after the field, so it sits on top and takes every tap, sending it
        // to onSearch. Because of this, the field here only displays searchQuery rather than
        // accepting focus.
        Box(modifier = Modifier.matchParentSize().noRippleClickable { onSearch() })
    }
}
