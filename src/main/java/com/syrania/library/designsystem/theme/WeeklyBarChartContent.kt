/*
 * Builds the weekly bar chart inside a BoxWithConstraints: dashed guide lines drawn behind a row
 * of rounded vertical bars, plus a tooltip bubble over the bar whose index is held in
 * labelIndexState. The invoke extension needs the BoxWithConstraintsScope receiver, because it
 * reads maxWidth and calls align. Because labelIndexState.value is read during composition,
 * changing it recomposes the tooltip.
 */
package com.syrania.library.designsystem.theme

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp

/**
 * Content lambda for the weekly bar chart's `BoxWithConstraints`
 * (dashed guide lines, bars, optional tooltip).
 */
internal class WeeklyBarChartContent(
    private val lineColor: Color,
    private val progress: Float,
    private val highlightColor: Color,
    private val bars: List<WeeklyBarModel>,
    private val highlightedIndex: Int,
    private val trackColor: Color,
    private val labelIndexState: MutableState<Int?>,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Full width of the chart box, used below to place the tooltip over its bar.
        val maxW = this.maxWidth
        Canvas(Modifier.fillMaxSize()) {
            // The highlight color is also used for the progress line, as it is for the bars and
            // the tooltip.
            DashedLinesDrawer(lineColor, progress, highlightColor)(this)
        }
        // SpaceBetween puts the first and last bars flush with the edges and spaces the rest
        // evenly, which the tooltip position math depends on.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Fractions outside 0..1 are clamped, so a fill never overflows its track.
            bars.forEachIndexed { index, bar ->
                val fill = bar.fillFraction.coerceIn(0f, 1f)
                // Only the bar at highlightedIndex is opaque; if that index matches no bar, all
                // bars stay faded.
                val barAlpha = if (index == highlightedIndex) 1f else 0.4f
                // The outer box is the full-height 10 dp track, and the inner box grows up from
                // its bottom.
                Box(
                    modifier = Modifier
                        .width(10.dp)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(6.dp))
                        .background(trackColor, RectangleShape),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(fill)
                            .clip(RoundedCornerShape(6.dp))
                            .alpha(barAlpha)
                            .background(highlightColor, RectangleShape),
                    )
                }
            }
        }
        // A null value shows no tooltip.
        val li = labelIndexState.value
        if (li != null) {
            // li is used directly as a list index, so it must fall within bars.
            val text = bars[li].tooltipLabel
            // An empty label hides the tooltip even when an index is set.
            if (text.isNotEmpty()) {
                // For seven 10 dp bars, the centers sit 5 dp in from each edge and (maxW - 10 dp)
                // / 6 apart; for example, maxW 310 dp gives 50 dp cells, so bar 2 centers at 105
                // dp.
                val cellWidth = (maxW - 10.dp) / 6f
                val centerX = cellWidth * li + 5.dp
                // The dp center is passed as a plain float, and LabelOffsetLayout converts it back
                // to pixels.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .layout { measurable, constraints ->
                            LabelOffsetLayout(centerX.value).invoke(this, measurable, constraints)
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(highlightColor, RectangleShape)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = text,
                            color = AppTheme.colors.onAccent,
                            style = AppTheme.typography.caption,
                        )
                    }
                    // A small downward triangle under the bubble points at the bar.
                    Canvas(Modifier.size(width = 8.dp, height = 4.dp)) {
                        ChartShapeDrawer(highlightColor, 0)(this)
                    }
                }
            }
        }
    }
}
