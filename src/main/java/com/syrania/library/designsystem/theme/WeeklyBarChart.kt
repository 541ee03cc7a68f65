/*
 * Draws a weekly bar chart: a 28 dp left gutter holds the top label and an "avg" marker, a
 * touch-aware plot area draws the bars, and a row of labels sits underneath. Pressing or dragging
 * in the plot area writes the slot under the finger into touchedIndex. That index overrides
 * initialIndex for the highlighted bar and label until the pointer lifts, and then it resets to
 * null. Bar drawing is handed to WeeklyBarChartContent, which gets the same state holder.
 */
package com.syrania.library.designsystem.theme

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun WeeklyBarChart(
    values: List<WeeklyBarModel>,
    initialIndex: Int,
    progress: Float,
    topLabel: String,
    modifier: Modifier = Modifier,
    chartHeight: Float = 170f,
) {
    // An empty list draws nothing, which also keeps values.size - 1 from going negative in the
    // coerceIn calls below.
    if (values.isEmpty()) return
    // The state object is kept, not only its value, so it can be shared with WeeklyBarChartContent
    // as labelIndexState.
    val touchedIndexState = remember { mutableStateOf<Int?>(null) }
    var touchedIndex by touchedIndexState
    // Only touched indices are clamped here; initialIndex is used as given.
    val safeIndex = touchedIndex ?: initialIndex
    // Clamping keeps the avg marker offset between the top and bottom of the chart.
    val safeProgress = progress.coerceIn(0f, 1f)
    val lineColor = AppTheme.colors.lineColor
    val highlightColor = AppTheme.colors.highlightColor
    val trackColor = AppTheme.colors.trackColor
    val labelStyle = AppTheme.typography.label

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(chartHeight.dp),
        ) {
            Box(modifier = Modifier
                .width(28.dp)
                .fillMaxHeight()) {
                Text(
                    text = topLabel,
                    style = AppTheme.typography.topLabel,
                    color = lineColor,
                    modifier = Modifier.align(Alignment.TopStart),
                )
                // With chartHeight 170 and progress 0.25, y = 170 × 0.75 − 8 = 119.5 dp. Full
                // progress puts it at −8 dp, just above the top edge.
                Text(
                    text = "avg",
                    style = AppTheme.typography.topLabel,
                    color = highlightColor,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(
                            y = (
                                    chartHeight * (1f - safeProgress) - 8f
                                    ).dp,
                        ),
                )
            }

            BoxWithConstraints(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .pointerInput(values.size) {
                        val centerGap = 10.dp.toPx()
                        val stepWidth = (size.width - centerGap) / 6f
                        // Maps the touch x position to the nearest of the seven day slots
                        awaitEachGesture {
                            val down = awaitFirstDown()
                            val x = down.position.x
                            // With a 10px gap and 310px width, step is 50, so x = 130 gives (130 −
                            // 5) / 50 = 2.5, which rounds to 3. The result is always a valid index into values.
                            touchedIndex = ((x - centerGap / 2f) / stepWidth).roundToInt()
                                .coerceIn(0, values.size - 1)
                            // The drag is tracked on the first change only, and the loop ends once
                            // it is no longer pressed or there is no change.
                            do {
                                val event = awaitPointerEvent(PointerEventPass.Main)
                                val changes = event.changes
                                val change = changes.firstOrNull()
                                val stillTouching = change?.pressed == true
                                if (stillTouching) {
                                    val xt = change.position.x
                                    touchedIndex = ((xt - centerGap / 2f) / stepWidth).roundToInt()
                                        .coerceIn(0, values.size - 1)
                                }
                            } while (stillTouching)
                            // Clearing on release returns both the highlight and the label colour
                            // to initialIndex.
                            touchedIndex = null
                        }
                    },
            ) {
                // Builds the content object and calls its invoke with it as receiver, inside this
                // BoxWithConstraints scope.
                with(WeeklyBarChartContent(
                    lineColor = lineColor,
                    progress = safeProgress,
                    highlightColor = highlightColor,
                    bars = values,
                    highlightedIndex = safeIndex,
                    trackColor = trackColor,
                    labelIndexState = touchedIndexState
                )) { invoke() }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Matches the 28 dp gutter above, so the labels line up with the plot area, not the
            // left labels.
            Spacer(modifier = Modifier.width(28.dp))
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The colour follows safeIndex, so the selected label changes while dragging, just
                // as the bar does.
                values.forEachIndexed { index, item ->
                    Text(
                        text = item.label,
                        style = labelStyle,
                        color = if (index == safeIndex) AppTheme.colors.selectedLabel else lineColor,
                    )
                }
            }
        }
    }
}
