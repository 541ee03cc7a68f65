/*
 * Builds a Modifier whose infinite transition moves a gradient, which drawBehind paints under the
 * element's content using the current animated value.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.draw.drawBehind
import com.syrania.library.designsystem.theme.AppTheme

/**
 * Loading placeholder: fills the element with the theme's placeholder colour and sweeps a lighter
 * band across it, left to right, once every 1.2 seconds.
 */
fun Modifier.shimmer(): Modifier = composed {
    val base = AppTheme.syraniaColors.placeholder
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Runs from 0 to 2 and then restarts, so the gradient's start moves from one width before the
    // element to one width past its left edge.
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing)),
        label = "shimmerProgress",
    )
    drawBehind {
        val width = size.width
        // For width 300, progress 0 gives -300 and the gradient lies wholly left of the element, 1
        // gives 0, and 2 gives 300, so each cycle crosses the whole element.
        val start = width * progress - width
        drawRect(
            Brush.linearGradient(
                colors = listOf(base, base.copy(alpha = 0.5f), base),
                start = Offset(start, 0f),
                end = Offset(start + width, size.height),
            )
        )
    }
}
