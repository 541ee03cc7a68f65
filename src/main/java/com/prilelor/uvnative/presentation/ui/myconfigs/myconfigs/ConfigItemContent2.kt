/*
 * Builds the composable content for the own-configs list: a single config row and the header card
 * of a subscription group. configItemContent rebuilds the item as a new OwnConfig with its last
 * constructor argument set to null, then hands it to OwnConfigRow with a fixed false and a
 * trailing slot. subscriptionGroupContent turns taps into MyConfigsEvent values keyed by
 * group.subscription.id, except edit, which calls the caller's onEdit. Expansion state is not held
 * here: the caller passes expanded in and decides what the toggle event changes.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig
import com.prilelor.uvnative.presentation.ui.home.locations.OwnConfigRow

// Row content of a swipeable own config item.
internal fun configItemContent(
    item: OwnConfig,
    onSelect: (OwnConfig) -> Unit,
    showActions: Boolean,
    onMoreClick: () -> Unit,
): @Composable RowScope.() -> Unit = {
    OwnConfigRow(
        OwnConfig(item.guid, item.name, item.type, item.address, item.subscriptionId, null),
        false,
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, RectangleShape),
        onSelect,
        {
            // When showActions is false the trailing slot draws nothing, so the row has no way to
            // reach onMoreClick.
            if (showActions) {
                IconButton(onClick = onMoreClick) {
                    // The config's name serves as the accessibility label, so each row's menu
                    // button is announced by the config it belongs to.
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = item.name)
                }
            }
        },
    )
}

// Card content of a subscription group header.
internal fun subscriptionGroupContent(
    onEvent: (MyConfigsEvent) -> Unit,
    group: SubscriptionGroup,
    expanded: Boolean,
    onEdit: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEvent(MyConfigsEvent.OnSubscriptionExpandToggled(group.subscription.id)) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The arrow only mirrors the expanded argument; a tap on the row sends the toggle event,
        // and the arrow flips only once the caller recomposes with the new value.
        Image(
            painter = painterResource(if (expanded) R.drawable.arrow_up else R.drawable.arrow_down),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The title is formatted from the subscription name and the config count, so a group
        // holding 3 configs passes 3. weight(1f) gives the title all width the fixed-size icons
        // leave, which pushes the buttons to the row's end.
        Text(
            text = stringResource(
                R.string.byo_subscription_header,
                group.subscription.name,
                group.configs.size,
            ),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.appTypography.bodyMedium,
        )
        // While the group is updating, a spinner takes the refresh button's place, so this row
        // cannot send another OnRefreshSubscription.
        if (group.isRefreshing) {
            // The padding sits outside the 20dp size, so the ring is drawn in the full 20dp.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(8.dp)
                    .size(20.dp),
                color = AppTheme.colors.primary,
                strokeWidth = 2.dp,
            )
        } else {
            // Each IconButton handles its own click, so tapping it does not also fire the row's
            // expand toggle.
            IconButton(onClick = { onEvent(MyConfigsEvent.OnRefreshSubscription(group.subscription.id)) }) {
                Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
            }
        }
        // Edit skips onEvent and calls the onEdit callback supplied by the caller.
        IconButton(onClick = onEdit) {
            Icon(imageVector = Icons.Default.Edit, contentDescription = null)
        }
        // This only sends a delete request with the subscription id; any removal is left to
        // whatever handles the event.
        IconButton(onClick = { onEvent(MyConfigsEvent.OnDeleteSubscriptionRequested(group.subscription.id)) }) {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    }
}
