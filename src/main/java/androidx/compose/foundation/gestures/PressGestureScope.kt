/*
 * Declares a density-aware scope with two suspending methods returning untyped results.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {
    suspend fun T0(): Any?

    suspend fun a0(): Any?
}
