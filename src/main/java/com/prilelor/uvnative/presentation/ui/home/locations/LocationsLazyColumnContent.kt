/*
 * Builds the locations list as a lambda over LazyListScope. It adds a sticky search field first,
 * then a country header, one row per server entry, and at most one trailing empty-state or error
 * item. The search query decides which of these appear. A search with no location entries stops
 * before any rows are added.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource

import com.soltarel.R
import com.prilelor.uvnative.data.entity.server.ServerList
import com.prilelor.uvnative.presentation.components.SyraniaSearchField
import com.prilelor.uvnative.presentation.ui.home.home.HomeComposables

class LocationsLazyColumnContent(
    val searchQuery: String,
    val servers: List<ServerList>,
    val showEmptyState: Boolean,
    val errorMessage: String,
    val onSearchChanged: (String) -> Unit,
    val showHeader: Boolean,
    val selectedCountry: String,
    val onCountrySelected: (String) -> Unit,
    val onRetry: () -> Unit,
    val isRefreshing: Boolean,
    val emptyMessage: String,
    val onErrorAction: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.stickyHeader(content = {
            SyraniaSearchField(
                searchQuery,
                onValueChange = { onSearchChanged(it) },
                placeholder = stringResource(R.string.servers_general_input_placeholder),
            )
        })
        // A search that matches no location shows only the empty result
        if (searchQuery.isNotEmpty()) {
            // Only ServerLocation entries count here, so a query whose results hold just titles or
            // other ServerList kinds, for example two Title entries, still gets the empty result.
            val servers1 = servers.filterIsInstance<ServerList.ServerLocation>()
            if (servers1.isEmpty()) {
                scope.item(content = { locationScreenContentOne() })
                return
            }
        }
        // The country header is added only when not searching, so a filtered result starts
        // directly with its rows.
        if (searchQuery.isEmpty()) {
            scope.item(content = {
                ScreenEventHandler(
                    showHeader,
                    selectedCountry,
                    onCountrySelected,
                )
            })
        }
        // Each row gets the whole list plus its index and looks up its own entry, so the item
        // count must match the list passed in.
        scope.items(servers.size) {
            LocationScreenContentItem(
                servers,
                it,
                selectedCountry,
                onCountrySelected,
                onRetry,
                isRefreshing,
                emptyMessage,
            )
        }
        if (searchQuery.isEmpty()) {
            // Both trailing items appear only without a query. When showEmptyState is true it
            // takes precedence, and the error item is not added even if errorMessage is set.
            if (showEmptyState) {
                scope.item(content = { locationScreenContentTwo() })
                return
            }
            if (errorMessage.isNotEmpty()) {
                scope.item(content = { HomeComposables(onErrorAction, 1) })
            }
        }
    }
}
