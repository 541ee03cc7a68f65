/*
 * Holds one snapshot of the statistics screen: chosen metric, day bars, chart scale, average
 * marker and weekly totals.
 */
package com.prilelor.uvnative.presentation.ui.statistics

import com.syrania.library.designsystem.theme.WeeklyBarModel

data class StatisticsState(
    val selectedMetric: StatisticsMetric,
    val bars: List<WeeklyBarModel>,
    val highlightedIndex: Int,
    val maxValue: Float,
    val avgFraction: Float,
    val totalSeconds: Long,
    val totalBytes: Long,
)
