/*
 * Offers two ways to follow the soft keyboard. handleKeyboard decides visibility from the window's
 * visible frame on each global layout pass. When the keyboard becomes visible, it animates a
 * scroll state to near its end and returns that state for the caller to attach to a scrollable
 * container. rememberImeState reads the IME bottom inset instead.
 */
package com.prilelor.uvnative.presentation.components

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView

@Composable
fun handleKeyboard(scrollDelta: Int = 0): ScrollState {
    val isImeVisible = remember { mutableStateOf(false) }
    val view = LocalView.current

    DisposableEffect(view) {
        val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // The keyboard height is the part of the root view below the visible frame.
            val keypadHeight = screenHeight - rect.bottom
            // The 15% threshold keeps small gaps such as a navigation bar from counting as a
            // keyboard. For example, with a root height of 2000px and a visible bottom of 1500px,
            // the gap is 500px, which is above 300px, so the keyboard counts as visible.
            isImeVisible.value = keypadHeight > screenHeight * 0.15
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        // The listener is removed here and registered again whenever the view key changes, so one
        // view never holds more than one listener from this effect.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        }
    }

    val scrollState = rememberScrollState()
    // Keyed on the flag, so the effect runs only when visibility changes. Hiding the keyboard
    // starts the effect but does not scroll.
    LaunchedEffect(key1 = isImeVisible.value) {
        if (isImeVisible.value) {
            // Scrolls to scrollDelta short of the end. For example, a maxValue of 800 and a
            // scrollDelta of 100 gives a target of 700.
            scrollState.animateScrollTo(
                scrollState.maxValue - scrollDelta,
                animationSpec = tween(durationMillis = 300)
            )
        }
    }
    return scrollState
}

@Composable
fun rememberImeState(): State<Boolean> {
    val density = LocalDensity.current
    // The inset is read again on each recomposition, and rememberUpdatedState gives back a State
    // holding the latest result.
    return rememberUpdatedState(WindowInsets.ime.getBottom(density) > 0)
}
