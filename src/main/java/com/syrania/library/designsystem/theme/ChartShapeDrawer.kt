package com.syrania.library.designsystem.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Drawing lambdas selected by [kind]: 0 = downward triangle, 1 = filled circle,
 * 2 = radial gradient backdrop; any other kind returns the color.
 */
class ChartShapeDrawer(
    private val color: Color,
    private val kind: Int,
) : (DrawScope) -> Any {
    /**
     * Drawing kinds return Unit; any other kind returns the colour itself.
     */
    override fun invoke(scope: DrawScope): Any = when (kind) {
        0 -> scope.run {
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                // Apex at bottom centre, so the triangle points down.
                lineTo(size.width / 2f, size.height)
                close()
            }
            drawPath(path, color)
            Unit
        }
        1 -> scope.run {
            drawCircle(color)
            Unit
        }
        2 -> scope.run {
            // The glow is centred on the trailing edge, mirrored for right-to-left layouts, 20%
            // down, with a radius of 70% of the width.
            val isLtr = layoutDirection == LayoutDirection.Ltr
            val brush = Brush.radialGradient(
                colors = listOf(color.copy(alpha = 0.2f), Color.Transparent),
                center = Offset(if (isLtr) size.width else 0f, size.height * 0.2f),
                radius = size.width * 0.7f,
            )
            drawRect(brush)
            Unit
        }
        else -> color
    }
}

/**
 * The same drawer under the name the home screen's release notes use for their dot (kind 1).
 */
typealias ColorDrawAction = ChartShapeDrawer
