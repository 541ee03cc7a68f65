/*
 * Draws a quality meter as a bottom-aligned row of thin bars that grow taller from left to right;
 * QualityChart sets each bar's height and highlight, and QualityBar draws it in theme colors, so
 * both must run inside a SyraniaTheme.
 */
@file:JvmName("QualityChartKt")

package com.syrania.library.designsystem.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// ---------------------------------------------------------------------------
// Quality meter: a row of [count] ascending bars, the first [filled] of them
// drawn in the highlighted theme color.
// ---------------------------------------------------------------------------

@Composable
@JvmName("QualityBar")
fun QualityBar(height: Dp, selected: Boolean) {
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            Modifier
                .height(height)
                .width(2.dp)
                .background(
                    if (selected) AppTheme.syraniaColors.pressed
                    else AppTheme.syraniaColors.focus,
                    RoundedCornerShape(2.dp),
                ),
        )
        // This zero-height spacer widens the column to 3dp, so each 2dp bar sits centered in its
        // slot.
        Spacer(Modifier.width(3.dp))
    }
}

@Composable
fun QualityChart(
    modifier: Modifier = Modifier,
    filled: Int,
    count: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        // A count of zero or less gives an empty row; filled at or above count highlights every
        // bar.
        for (bar in 1..count) {
            // Height is 2 * bar + 2 dp: with count 5 the bars are 4, 6, 8, 10 and 12dp, and filled
            // 3 highlights the first three.
            QualityBar(height = (2f * bar + 2f).dp, selected = bar <= filled)
        }
    }
}
