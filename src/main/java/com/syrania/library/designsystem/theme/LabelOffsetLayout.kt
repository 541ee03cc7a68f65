/*
 * Places one measured child so its horizontal center sits at a given dp offset, in a layout as
 * wide as the maximum width.
 */
package com.syrania.library.designsystem.theme

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Centers a measured chart tooltip at [centerX] dp from the left. */
internal class LabelOffsetLayout(
    private val centerX: Float,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Dropping minWidth lets the child keep its natural width instead of being stretched.
        val placeable = measurable.measure(constraints.copy(minWidth = 0))
        // Example: centerX 50 dp at density 2 is 100 px, so a 60 px child goes at x = 70.
        val x = with(scope) { centerX.dp.toPx().roundToInt() } - placeable.width / 2
        return scope.layout(constraints.maxWidth, placeable.height) {
            placeable.place(x, 0)
        }
    }
}
