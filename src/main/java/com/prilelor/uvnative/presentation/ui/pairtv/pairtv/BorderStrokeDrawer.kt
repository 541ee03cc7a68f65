/*
 * Paints a rounded-rectangle outline in the icon-secondary color; the class is itself the lambda
 * passed to a DrawScope.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

import com.syrania.designtokens.SyraniaColors

class BorderStrokeDrawer(
    private val strokeWidth: Dp,
    private val radius: Dp,
    private val colors: SyraniaColors,
) : (DrawScope) -> Unit {
    override fun invoke(s: DrawScope) = with(s) {
        val sw = strokeWidth.toPx()
        val cr = radius.toPx()
        // The outline is inset by half the stroke width on every side, because a stroke is
        // centered on its path. For example, a 4px stroke on a 100px box gives topLeft (2,2) and
        // size 96, so the whole stroke stays inside the bounds.
        drawRoundRect(
            color = colors.iconSecondary,
            topLeft = Offset(sw / 2, sw / 2),
            size = Size(size.width - sw, size.height - sw),
            cornerRadius = CornerRadius(cr),
            style = Stroke(width = sw),
        )
    }
}
