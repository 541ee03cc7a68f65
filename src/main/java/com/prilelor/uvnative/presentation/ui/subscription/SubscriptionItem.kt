/*
 * Draws one subscription as a tappable card: the name and expiry text are stacked on the left, and
 * a pill-shaped status badge and a tinted arrow sit on the right. Tapping anywhere on the row
 * passes the same subscription object back through onAction, so the caller decides what a tap
 * does. isActive only chooses the badge's text and background colors. The badge wording itself
 * always comes from the subscription's statusLabel.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.subscription.Subscription

@Composable
fun SubscriptionItem(
    subscription: Subscription,
    modifier: Modifier = Modifier,
    isActive: Boolean = false,
    onAction: (Subscription) -> Unit
) {
    // The row draws its background with the rounded shape, then clips to the same shape so the
    // click ripple stays inside the corners. Padding comes after clickable, so the padded margin
    // is also part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.cardBackground,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable { onAction(subscription) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This Column and the Spacer below each take weight 1f, so they split the leftover width
        // evenly. For example, with 200dp left after the badge and arrow are measured, the text
        // gets 100dp and the gap gets 100dp.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = subscription.name,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = subscription.expiresAtDisplay,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
        }

        // This gap pushes the badge and arrow toward the right edge. It shares the free width with
        // the text column.
        Spacer(Modifier.weight(1f))

        // RoundedCornerShape(50) is a percentage of the badge's shorter side, so the badge is
        // drawn as a full pill whatever length the label has.
        Text(
            text = subscription.statusLabel,
            color = if (isActive) AppTheme.colors.activeBadgeText else AppTheme.colors.inactiveBadgeText,
            style = AppTheme.typography.label,
            modifier = Modifier
                .background(
                    color = if (isActive) AppTheme.colors.activeBadgeBackground else AppTheme.colors.inactiveBadgeBackground,
                    shape = RoundedCornerShape(50)
                )
                .padding(horizontal = 6.dp, vertical = 4.dp)
        )

        Spacer(Modifier.width(4.dp))

        // The tint replaces the drawable's own colors with the theme's icon color, so the arrow
        // follows the current theme.
        Image(
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.icon)
        )
    }
}
