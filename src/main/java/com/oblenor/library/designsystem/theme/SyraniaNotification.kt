/*
 * Shows a notification card that animates in and out and can be swiped away. SyraniaNotification
 * wraps the card in AnimatedVisibility and SwipeToDismissBox, turns a completed swipe into a call
 * to data.onDismiss, and picks the light or dark color set from the theme.
 * SyraniaNotificationContent then lays out an optional icon, the title, an optional message, an
 * optional action and an optional close button from the same SyraniaNotificationData. Both swiping
 * the card away and showing the close button depend on data.isDismissible.
 */
package com.oblenor.library.designsystem.theme

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.LocalAppTypography
import com.soltarel.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SyraniaNotification(
    modifier: Modifier,
    data: SyraniaNotificationData,
    visible: Boolean = true,
) {
    // Setting visible to true fades and expands the card in; setting it to false fades and shrinks
    // it out. Once the card is hidden, the content below leaves composition, so the swipe state is
    // created anew the next time it shows.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        // Returning to Settled is always accepted, but moving to either swiped-away value is
        // accepted only when data.isDismissible is true, so a non-dismissible card cannot be
        // swiped off.
        val dismissState = rememberSwipeToDismissBoxState(
            confirmValueChange = { it == SwipeToDismissBoxValue.Settled || data.isDismissible }
        )
        // Report the dismissal once the card has been swiped away in either direction
        LaunchedEffect(dismissState.currentValue) {
            if (dismissState.currentValue == SwipeToDismissBoxValue.EndToStart ||
                dismissState.currentValue == SwipeToDismissBoxValue.StartToEnd
            ) {
                // If onDismiss is null, the swipe still completes but nothing is notified. Because
                // the effect is keyed on currentValue, it runs once for each change into a swiped
                // state, not on every recomposition.
                data.onDismiss?.invoke()
            }
        }
        // An empty background leaves nothing drawn behind the card while it is dragged. A dismissal
        // is refused when isDismissible is false, so the card settles back.
        SwipeToDismissBox(state = dismissState, backgroundContent = {}) {
            // The color set is chosen here, since the content composable reads only the colors it
            // is passed and never the theme colors.
            if (!AppTheme.syraniaColors.isDark) {
                SyraniaNotificationContent(data, LightNotificationColors)
            } else {
                SyraniaNotificationContent(data, DarkNotificationColors)
            }
        }
    }
}

/**
 * Draws the card body from data with the given colors, taking the colors as a parameter rather
 * than reading the theme, so either set can be passed in directly.
 */
@Composable
internal fun SyraniaNotificationContent(
    data: SyraniaNotificationData,
    colors: NotificationColors,
) {
    // The shadow is applied before the background, and both use the same 16dp rounded shape, so
    // the shadow follows the card outline; the 16dp padding then insets all content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(8.dp, RoundedCornerShape(16.dp))
            .background(colors.cardBackgroundColor, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without iconRes, both the icon and its 12dp spacer are skipped, so the text starts
            // at the card's padding. When present, the icon gets a circular fill behind it and
            // 10dp of inner padding, and it is tinted with iconColor whatever its own colors are.
            data.iconRes?.let { iconRes ->
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .background(colors.iconBackgroundColor, CircleShape)
                        .clip(CircleShape)
                        .padding(10.dp),
                    colorFilter = ColorFilter.tint(colors.iconColor)
                )
                Spacer(modifier = Modifier.width(12.dp))
            }

            // Weight 1f gives the text column all the width left after the icon and the trailing
            // row, so a long title is cut off with an ellipsis instead of pushing the action and
            // close button off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = data.title,
                    style = LocalAppTypography.current.labelMedium,
                    color = colors.titleColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The null-safe check shows the message only when it is non-null and contains a
                // non-blank character; an empty or whitespace-only message also drops the 4dp
                // spacer.
                if (data.message?.isNotBlank() == true) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = data.message,
                        style = LocalAppTypography.current.bodyMedium,
                        color = colors.messageColor,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            // Holds the action and the close button with 8dp between them; when neither is shown,
            // the row takes no width.
            Row (
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The action is drawn only when both actionText and onActionClick are set; either
                // one alone shows nothing.
                data.actionText?.let { actionText ->
                    data.onActionClick?.let { onClick ->
                        Text(
                            text = actionText,
                            style = LocalAppTypography.current.labelMedium,
                            color = colors.actionColor,
                            modifier = Modifier
                                .clickable(onClick = onClick)
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // The 32dp size minus 6dp of padding on each side leaves 20dp for the icon, and
                // clipping before clickable keeps the ripple circular. A null onDismiss makes the
                // button do nothing.
                if (data.isDismissible) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_cancel),
                        contentDescription = "Dismiss",
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .clickable(onClick = data.onDismiss ?: {})
                            .padding(6.dp),
                        tint = colors.dismissColor,
                    )
                }
            }

        }
    }
}
