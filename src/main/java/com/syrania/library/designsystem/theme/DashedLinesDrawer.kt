/*
 * Paints two full-width dashed horizontal lines on a canvas: a thin line fixed 2 dp below the top,
 * and a thicker line whose height follows progress.
 */
package com.syrania.library.designsystem.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** Draws the two dashed horizontal lines on [WeeklyBarChartContent] canvas. */
internal class DashedLinesDrawer(
    private val lineColor: Color,
    private val progress: Float,
    private val secondaryLineColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val dashes = floatArrayOf(12f, 10f)
        val dash = PathEffect.dashPathEffect(dashes, 0f)
        val startOffset = 2.dp.toPx()
        val start = startOffset
        val endTrack = size.height - startOffset
        // Moves from the bottom inset up to the top inset; with height 100 px and a 2 px inset,
        // progress 0.5 gives 98 - 96 * 0.5 = 50, and progress is not clamped.
        val endProgress = endTrack - (endTrack - start) * progress

        drawLine(
            color = lineColor,
            start = Offset(0f, start),
            end = Offset(size.width, start),
            strokeWidth = 1.dp.toPx(),
            pathEffect = dash,
        )
        drawLine(
            color = secondaryLineColor,
            start = Offset(0f, endProgress),
            end = Offset(size.width, endProgress),
            strokeWidth = 2.dp.toPx(),
            pathEffect = dash,
        )
    }
}
