/*
 * Builds the search screen for split tunneling, where the user filters installed apps by a text
 * query and adds or removes them from the selection. The route fetches the view model scoped to
 * the parent split tunneling entry and passes its state and event handler to a stateless screen.
 * The screen splits the matching apps into a selected section and an available section, and shows
 * them in one lazy list under a search field. Each add, remove or query edit is sent as a
 * SplitTunnelingEvent, and the list is redrawn from the new state that comes back. A nested scroll
 * listener hides the top bar on downward scrolls, and the field takes focus once on entry.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import io.soltarel.analytics.events.SyraniaScreen

/**
 * Entry point used by navigation: it connects the view model's state flow and the navigate-up
 * action to the stateless screen below.
 */
@Composable
internal fun SplitTunnelingSearchRoute(navController: NavController) {
    // Shares the view model of the split tunneling screen below on the back stack
    val parentEntry = remember(navController) {
        // This requires a back stack entry with the route "split_tunneling", since the Navigation
        // library throws when no such entry exists; keying on navController keeps the same entry
        // across recompositions.
        navController.getBackStackEntry("split_tunneling")
    }
    // Because the view model is scoped to the parent entry and not to this destination, any
    // selection made here is already in place when the user goes back.
    val viewModel: SplitTunnelingViewModel = hiltViewModel(parentEntry)
    val state by viewModel.state.collectAsStateWithLifecycle()

    SplitTunnelingSearchScreen(
        state = state,
        onEvent = viewModel::onEvent,
        onBack = remember(navController) { { navController.navigateUp() } },
    )
}

/**
 * Stateless screen: everything it shows is derived from state, and every user action leaves
 * through onEvent or onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SplitTunnelingSearchScreen(
    state: SplitTunnelingState,
    onEvent: (SplitTunnelingEvent) -> Unit,
    onBack: () -> Unit,
) {
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.SPLIT_TUNNELING_SEARCH))

    // Surrounding spaces are ignored, so a query of "  map " filters on "map", and a blank query
    // matches every app.
    val trimmedQuery = state.searchQuery.trim()
    // The predicate is rebuilt only when the trimmed text changes; it compares case-insensitively
    // against both the label and the package name, so "MAP" matches a package named
    // "com.example.maps".
    val matchesQuery: (InstalledApp) -> Boolean = remember(trimmedQuery) {
        { app ->
            trimmedQuery.isEmpty() ||
                    app.label.contains(trimmedQuery, ignoreCase = true) ||
                    app.packageName.contains(trimmedQuery, ignoreCase = true)
        }
    }
    // Both filters keep the order of state.apps, and each app falls into exactly one of the two
    // lists depending on whether its package is in selectedPackages.
    val selectedFiltered =
        state.apps.filter { it.packageName in state.selectedPackages && matchesQuery(it) }
    val unselectedFiltered =
        state.apps.filter { it.packageName !in state.selectedPackages && matchesQuery(it) }

    // The same requester is passed to whichever search field the list renders, so focus can be
    // requested without knowing which branch is showing.
    val searchFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Runs once when the screen enters composition: the field gets focus and its primary-colored
    // border, while the soft keyboard is dismissed until the user taps the field.
    LaunchedEffect(Unit) {
        searchFocusRequester.requestFocus()
        keyboardController?.hide()
    }

    // Local UI state, so it is reset to visible each time the screen is opened.
    var topBarVisible by remember { mutableStateOf(true) }
    // Hides the top bar while scrolling down and shows it again while scrolling up
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // A negative y means the finger is moving up, which scrolls the list down.
                // Movements within 1 px either way leave the bar as it is, so small jitter does
                // not toggle it.
                if (available.y < -1f) {
                    topBarVisible = false
                } else if (available.y > 1f) {
                    topBarVisible = true
                }
                // Nothing is consumed, so the list still receives the whole scroll distance.
                return Offset.Zero
            }
        }
    }

    // The connection is attached at the Scaffold so it sees scrolls coming from the LazyColumn
    // nested inside it.
    Scaffold(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(AppTheme.colors.background),
        ) {
            // The bar slides by half its own height and fades between 0.3 and full opacity.
            // Because it sits in the Column, hiding it lets the list move up and fill the space.
            AnimatedVisibility(
                visible = topBarVisible,
                enter = slideIn { IntOffset(0, -it.height / 2) } + fadeIn(initialAlpha = 0.3f),
                exit = slideOut { IntOffset(0, -it.height / 2) } + fadeOut(targetAlpha = 0.3f),
            ) {
                // The title count is the total number of matches in both sections, so it follows
                // the query and not the selection.
                TopAppBar(
                    title = {
                        MkStyleSearchTitle(
                            count = selectedFiltered.size + unselectedFiltered.size,
                            trimmedQuery = state.searchQuery.trim()
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            // Back and the close action below both call onBack, so they leave the
                            // screen the same way.
                            Icon(
                                painter = painterResource(R.drawable.ic_back),
                                contentDescription = "Back",
                                tint = AppTheme.colors.onSurface,
                                modifier = Modifier.padding(8.dp),
                            )
                        }
                    },
                    actions = {
                        Icon(
                            painter = painterResource(R.drawable.ic_search),
                            contentDescription = "Search",
                            tint = AppTheme.colors.onSurface,
                            modifier = Modifier.padding(8.dp),
                        )
                        IconButton(onClick = onBack) {
                            Icon(
                                painter = painterResource(R.drawable.ic_close),
                                contentDescription = "Close",
                                tint = AppTheme.colors.onSurface,
                                modifier = Modifier.padding(8.dp),
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppTheme.colors.background,
                        navigationIconContentColor = AppTheme.colors.onSurface,
                        titleContentColor = AppTheme.colors.onSurface,
                        actionIconContentColor = AppTheme.colors.onSurface,
                    ),
                )
            }
            // Item order is: the search field, an optional "available" header when nothing
            // selected matches, the selected rows, the "available" header when both sections have
            // rows, and then the unselected rows.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 16.dp),
            ) {
                val selectedItems = selectedFiltered
                val unselectedItems = unselectedFiltered

                // With no matches, the search field and the empty message share one item, followed
                // by 300 dp of trailing space.
                if (selectedItems.isEmpty() && unselectedItems.isEmpty()) {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp),
                        ) {
                            Spacer(Modifier.height(24.dp))
                            SearchBarPlaceholder(
                                query = state.searchQuery,
                                onEvent = onEvent,
                                focusRequester = searchFocusRequester
                            )
                            Spacer(Modifier.height(48.dp))
                            Text(
                                text = stringResource(R.string.sites_empty),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = AppTheme.colors.onSurfaceVariant,
                                    textAlign = TextAlign.Center,
                                ),
                                modifier = Modifier.fillMaxWidth(),
                            )
                            Spacer(Modifier.height(300.dp))
                        }
                    }
                } else {
                    // When there are matches, the search field is its own first item, so it
                    // scrolls away with the list.
                    item {
                        SearchBarPlaceholder(
                            query = state.searchQuery,
                            onEvent = onEvent,
                            focusRequester = searchFocusRequester
                        )
                    }
                }

                // When no selected app matches, the header still labels the rows that remain as
                // available.
                if (selectedItems.isEmpty() && unselectedItems.isNotEmpty()) {
                    item {
                        Spacer(Modifier.height(24.dp))
                        SearchSectionHeader(text = stringResource(R.string.available).uppercase())
                    }
                }

                // Rows are keyed by package name, so every package must occur only once in
                // state.apps. Because a package keeps its key when it moves between sections,
                // animateItem can animate the move after an add or remove.
                items(selectedItems, key = { it.packageName }) { app ->
                    AppRow(
                        app = app,
                        modifier = Modifier.animateItem(),
                        icon = R.drawable.ic_remove_circle,
                        tint = AppTheme.colors.error,
                        onAction = {
                            onEvent(
                                SplitTunnelingEvent.RemoveApp(
                                    app.packageName
                                )
                            )
                        },
                    )
                }

                // The divider header appears only between two non-empty sections; when only
                // selected apps match, no header is shown.
                if (selectedItems.isNotEmpty() && unselectedItems.isNotEmpty()) {
                    item {
                        Spacer(Modifier.height(24.dp))
                        SearchSectionHeader(text = stringResource(R.string.available).uppercase())
                    }
                }

                // Tapping the action on an unselected row sends AddApp, and the next state moves
                // that row into the selected section.
                items(unselectedItems, key = { it.packageName }) { app ->
                    AppRow(
                        app = app,
                        modifier = Modifier.animateItem(),
                        icon = R.drawable.ic_add_circle,
                        tint = AppTheme.colors.primary,
                        onAction = { onEvent(SplitTunnelingEvent.AddApp(app.packageName)) },
                    )
                }
            }
        }
    }
}

/**
 * Builds a one-line styled title that is cut off with an ellipsis when it is too long. For count 3
 * and query "map" it reads a bold 24 sp "3", then " results_found " and "for_text" at 16 sp, then
 * a space and "map" in the primary color. For count 0 it reads the search string followed by the
 * query.
 */
@Composable
private fun MkStyleSearchTitle(
    count: Int,
    trimmedQuery: String
) {
    val title = buildAnnotatedString {
        if (count == 0) {
            // The nested withStyle calls merge, so the text gets both the regular weight and the
            // 16 sp size.
            withStyle(SpanStyle(fontWeight = FontWeight.W400)) {
                withStyle(SpanStyle(fontSize = 16.sp)) {
                    append(stringResource(R.string.search))
                }
            }
        } else {
            withStyle(SpanStyle(fontSize = 24.sp, fontWeight = FontWeight.W700)) {
                append("$count")
            }
            withStyle(SpanStyle(fontSize = 16.sp)) {
                append(" ${stringResource(R.string.results_found)} ")
            }
            withStyle(SpanStyle(fontWeight = FontWeight.W400)) {
                withStyle(SpanStyle(fontSize = 16.sp)) {
                    append(stringResource(R.string.for_text))
                }
            }
        }
        // This space separates the lead-in from the query. With an empty query the title ends in
        // this space and an empty span.
        withStyle(SpanStyle(fontSize = 16.sp)) {
            append(" ")
        }
        withStyle(SpanStyle(fontWeight = FontWeight.W400)) {
            withStyle(SpanStyle(fontSize = 16.sp, color = AppTheme.colors.primary)) {
                append(trimmedQuery)
            }
        }
    }
    Text(
        text = title,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        color = AppTheme.colors.onSurface,
    )
}

/**
 * A controlled text field: it shows the query it is given and reports each edit as a SearchChanged
 * event, so typed text appears only after the state comes back with it.
 */
@Composable
private fun SearchBarPlaceholder(
    query: String,
    onEvent: (SplitTunnelingEvent) -> Unit,
    focusRequester: FocusRequester
) {
    // Tracks focus only for styling. It is set through onFocusChanged, using hasFocus, so focus on
    // the field itself or on anything inside it counts.
    var isFocused by remember { mutableStateOf(false) }
    // The border and the leading icon use the primary color whenever the field has text or focus,
    // and the muted color only when it is empty and unfocused.
    val borderColor = when {
        query.isNotEmpty() -> AppTheme.colors.primary
        isFocused -> AppTheme.colors.primary
        else -> AppTheme.colors.onSurfaceVariant
    }
    // The same shape is used for the border; the padding applied after the border places the
    // content inside it.
    val roundedCornerShape = RoundedCornerShape(32.dp)

    BasicTextField(
        value = query,
        onValueChange = { onEvent(SplitTunnelingEvent.SearchChanged(it)) },
        textStyle = MaterialTheme.typography.bodyLarge.copy(
            color = AppTheme.colors.onSurface,
            fontWeight = FontWeight.W400,
        ),
        cursorBrush = SolidColor(AppTheme.colors.primary),
        singleLine = true,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.hasFocus }
            .border(width = 1.dp, color = borderColor, shape = roundedCornerShape)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        decorationBox = { innerTextField ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (isFocused || query.isNotEmpty()) AppTheme.colors.primary else AppTheme.colors.onSurfaceVariant
                )
                Spacer(Modifier.width(12.dp))
                Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // The hint and innerTextField share one Box, so the hint sits under the empty
                    // input; it disappears as soon as any character, even a space, is in the
                    // query.
                    if (query.isEmpty()) {
                        Text(
                            text = stringResource(R.string.search),
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = AppTheme.colors.onSurfaceVariant,
                                fontWeight = FontWeight.W400
                            ),
                        )
                    }
                    innerTextField()
                }
                // The clear button appears only with text present and sends an empty query.
                if (query.isNotEmpty()) {
                    Spacer(Modifier.width(12.dp))
                    // Clearing does not change focus, so a focused field stays ready for new
                    // input.
                    IconButton(
                        onClick = { onEvent(SplitTunnelingEvent.SearchChanged("")) },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = "Clear search",
                            modifier = Modifier.size(18.dp),
                            tint = AppTheme.colors.onSurfaceVariant
                        )
                    }
                }
            }
        }
    )
}

/**
 * Section label with small bold text and 2 sp letter spacing; the callers in this file pass it
 * text that is already uppercased.
 */
@Composable
private fun SearchSectionHeader(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall.copy(
            color = AppTheme.colors.onSurfaceVariant,
            fontWeight = FontWeight.W700,
            letterSpacing = 2.sp,
        ),
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
    )
}
