/*
 * Adds the split tunneling screen's rows to a lazy list: a mode selector, then, unless every app
 * is tunneled, a pinned selected section and a pinned all-applications section with loading or
 * empty states, and a trailing spacer. The search variant emits the same two sections without the
 * selector or the mode check. Rows only render the given data and pass taps back as
 * SplitTunnelingEvent values through onEvent. They hold no state, so the caller decides which apps
 * go in selectedItems and which in otherItems.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltarel.R

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.SplitTunnelingListContent(
   state: SplitTunnelingState,
   selectedItems: List<SplitTunnelingAppUi>,
   otherItems: List<SplitTunnelingAppUi>,
   onEvent: (SplitTunnelingEvent) -> Unit,
) {
   // Mode selector
   item {
      ModeSelector(
         selected = state.mode,
         onSelect = { mode -> onEvent(SplitTunnelingEvent.SelectMode(mode)) },
      )
   }

   // Mode-specific content
   when (state.mode) {
      // In ALL_APPS mode the list holds only the selector and the trailing spacer, even when apps
      // are selected.
      SplitTunnelingMode.ALL_APPS -> {
         // Nothing else shown
      }

      SplitTunnelingMode.EXCLUDE_SELECTED,
      SplitTunnelingMode.ONLY_SELECTED,
      -> {
         // The whole selected section, header included, is skipped when nothing is selected, so no
         // empty pinned title appears.
         if (selectedItems.isNotEmpty()) {
            stickyHeader {
               SplitTunnelingSectionTitle(
                  text = stringResource(R.string.selected_applications),
               )
            }

            // Keys carry a section prefix, so an app present in both lists still gets a unique
            // key, which lazy lists require. The prefix also keeps each row's item state apart
            // when an app moves between sections.
            items(
               items = selectedItems,
               key = { "selected_${it.packageName}" },
            ) { app ->
               SelectedAppCard(
                  label = app.label,
                  packageName = app.packageName,
                  iconUrl = null,
                  onRemove = { onEvent(SplitTunnelingEvent.RemoveApp(app.packageName)) },
               )
            }
         }

         stickyHeader {
            SplitTunnelingSectionTitle(
               text = stringResource(R.string.all_applications),
            )
         }

         // While loading, six placeholder rows stand in for apps. The empty-list message shows
         // only after loading has finished and otherItems is empty.
         if (state.isLoading) {
            // Placeholder rows while the app list loads
            items(6) {
               AppCardPlaceholder()
            }
         } else if (otherItems.isEmpty()) {
            item {
               SplitTunnelingStatusText(text = stringResource(R.string.no_applications_found))
            }
         }

         // This call is unconditional, so real rows follow the placeholders or the message and
         // appear as soon as otherItems has entries.
         items(
            items = otherItems,
            key = { "other_${it.packageName}" },
         ) { app ->
            OtherAppCard(
               label = app.label,
               packageName = app.packageName,
               iconUrl = null,
               onAdd = { onEvent(SplitTunnelingEvent.AddApp(app.packageName)) },
            )
         }
      }
   }

   item { Spacer(modifier = Modifier.size(20.dp)) }
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.SplitTunnelingSearchListContent(
   state: SplitTunnelingState,
   selectedItems: List<SplitTunnelingAppUi>,
   otherItems: List<SplitTunnelingAppUi>,
   onEvent: (SplitTunnelingEvent) -> Unit,
) {
   if (selectedItems.isNotEmpty()) {
      stickyHeader {
         SplitTunnelingSectionTitle(
            text = stringResource(R.string.selected_applications),
         )
      }

      items(
         items = selectedItems,
         key = { "selected_${it.packageName}" },
      ) { app ->
         SelectedAppCard(
            label = app.label,
            packageName = app.packageName,
            iconUrl = null,
            onRemove = { onEvent(SplitTunnelingEvent.RemoveApp(app.packageName)) },
         )
      }
   }

   stickyHeader {
      SplitTunnelingSectionTitle(
         text = stringResource(R.string.all_applications),
      )
   }

   if (state.isLoading) {
      // Placeholder rows while the app list loads
      items(6) {
         AppCardPlaceholder()
      }
   } else if (otherItems.isEmpty()) {
      item {
         SplitTunnelingStatusText(text = stringResource(R.string.no_applications_found))
      }
   }

   items(
      items = otherItems,
      key = { "other_${it.packageName}" },
   ) { app ->
      OtherAppCard(
         label = app.label,
         packageName = app.packageName,
         iconUrl = null,
         onAdd = { onEvent(SplitTunnelingEvent.AddApp(app.packageName)) },
      )
   }

   item { Spacer(modifier = Modifier.size(20.dp)) }
}
