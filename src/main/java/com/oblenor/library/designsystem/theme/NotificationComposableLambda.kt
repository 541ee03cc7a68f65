/*
 * Builds the content lambda that an AnimatedVisibilityScope runs while a notification is shown. It
 * picks a NotificationColors set from the notification type and hands it, with the data, to
 * SyraniaNotificationContent. Swiping is offered only when the notification is dismissible and has
 * a dismiss callback. In that case the content sits inside a SwipeToDismissBox, and an effect
 * keyed on the swipe state calls onDismiss.
 */
package com.oblenor.library.designsystem.theme

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import com.syrania.library.designsystem.theme.AppTheme

/**
 * Content shown while a notification is visible. The colors are picked by the notification
 * type; dismissible notifications that have a dismiss callback are wrapped in a
 * [SwipeToDismissBox].
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun syraniaNotificationVisibilityContent(
    data: SyraniaNotificationData,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val colors = AppTheme.syraniaColors

    val notificationColors = when (data.type) {
        // The when has no else branch, so each new SyraniaNotificationType needs its own color
        // branch here. Promotion puts OnSurface text on a Primary action button.
        SyraniaNotificationType.Promotion -> NotificationColors(
            containerColor        = colors.Surface,
            contentColor          = colors.OnSurface,
            progressColor         = colors.Tertiary,
            progressTrackColor    = colors.Tertiary.copy(alpha = 0.5f),
            actionContainerColor  = colors.Primary,
            actionContentColor    = colors.OnSurface,
            dismissButtonColor    = colors.Primary,
            dismissContainerColor = colors.Tertiary,
        )
        // Warning matches Promotion except for the action and dismiss button colors, which use
        // Secondary and OnSecondary instead.
        SyraniaNotificationType.Warning -> NotificationColors(
            containerColor        = colors.Surface,
            contentColor          = colors.OnSurface,
            progressColor         = colors.Tertiary,
            progressTrackColor    = colors.Tertiary.copy(alpha = 0.5f),
            actionContainerColor  = colors.Secondary,
            actionContentColor    = colors.OnSecondary,
            dismissButtonColor    = colors.Secondary,
            dismissContainerColor = colors.Tertiary,
        )
    }

    if (data.isDismissible && data.onDismiss != null) {
        // The state accepts a move to either swiped-away side and refuses any move back to
        // Settled.
        val swipeState = rememberSwipeToDismissBoxState(
            confirmValueChange = { dismissValue -> dismissValue != SwipeToDismissBoxValue.Settled },
        )

        // Report the dismissal once the swipe has settled away from the resting position.
        LaunchedEffect(swipeState.currentValue) {
            // The effect also runs on first composition, while the value is still Settled. This
            // check skips that run, so onDismiss fires only after a real swipe.
            if (swipeState.currentValue != SwipeToDismissBoxValue.Settled) {
                // The effect restarts only when currentValue changes, so one completed swipe calls
                // onDismiss once.
                data.onDismiss?.invoke()
            }
        }

        // While the card slides, the background shows a pill in the content color at half alpha.
        // RoundedCornerShape(50) means corners of 50 percent.
        SwipeToDismissBox(
            state                   = swipeState,
            backgroundContent       = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = notificationColors.contentColor.copy(alpha = 0.5f),
                            shape = RoundedCornerShape(50),
                        )
                )
            },
        ) {
            // Both branches render the same content with the same colors, so only the ability to
            // swipe differs.
            SyraniaNotificationContent(data, notificationColors)
        }
    } else {
        // Without a callback, or when not dismissible, nothing wraps the content and there is no
        // gesture.
        SyraniaNotificationContent(data, notificationColors)
    }
}
