package com.syrania.library.designsystem.theme

/** One bar of a bar chart: its label and value. */
data class BarChartModel(
    val label: String?,
    val value: Float,
)
