package com.prilelor.uvnative.presentation.ui.statistics

/**
 * Data shapes behind the statistics bar chart.
 */
internal object StatisticsChartMapper {

    /**
     * Totals stay Long, so summed seconds and bytes stay exact, unlike the Float bars.
     */
    data class ChartData(
        /** Per-day normalized bar heights. */
        val bars: List<Float>,
        /** Where the avg marker line sits on the chart. */
        val avgFraction: Float,
        /** Peak value the bars are scaled against. */
        val maxValue: Float,
        val totalSeconds: Long,
        val totalBytes: Long,
    )

    /**
     * label and tooltipLabel are stored separately, so they can differ.
     */
    data class LabeledValue(
        val label: String,
        val value: Float,
        val tooltipLabel: String,
    )

    /**
     * Weekday letter labels, starting on Sunday.
     */
    val weekdayLabels: List<String> = listOf("S", "M", "T", "W", "T", "F", "S")
}
