/*
 * Shared Context and Compose helpers: finding the hosting Activity, drawing a border coloured by
 * subscription state, and exposing lifecycle events as Compose state.
 */
package com.prilelor.uvnative.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.syrania.library.designsystem.theme.AppTheme
import com.prilelor.uvnative.data.entity.profile.SubscriptionState

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found, and returns null when the
 * chain ends in a context that is neither.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

@Composable
fun Modifier.applySubscriptionColor(state: SubscriptionState?) = state?.let {
    when (it) {
        SubscriptionState.ACTIVE -> AppTheme.colors.subscriptionActive
        SubscriptionState.EXPIRED_SOON -> Color(0xFFF59E0B)
        SubscriptionState.EXPIRED -> AppTheme.colors.subscriptionExpired
        else -> null
    }
}?.let { color ->
    drawBehind {
        // Widths are converted to pixels inside the draw scope, so they follow screen density.
        val stroke = 2.dp.toPx()

        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(x = 12.dp.toPx(), y = 12.dp.toPx()),
            style = Stroke(stroke)
        )
    }
} ?: this

/**
 * Returns the latest lifecycle event of the current [LocalLifecycleOwner].
 */
@Composable
fun rememberLifecycleEvent(): Lifecycle.Event {
    val owner = LocalLifecycleOwner.current
    // Starts as ON_ANY until the observer reports its first event.
    var event by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(owner) {
        // Adding the observer replays events up to the owner's current state, so event is usually
        // updated right away.
        val observer = LifecycleEventObserver { _, e -> event = e }
        owner.lifecycle.addObserver(observer)
        // Removing the observer when the owner changes or this call leaves composition stops stale
        // owners from writing into this state.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    return event
}
