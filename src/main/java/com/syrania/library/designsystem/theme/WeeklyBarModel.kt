/*
 * Holds one bar's axis label, fill fraction and tooltip text.
 */
package com.syrania.library.designsystem.theme

data class WeeklyBarModel(
    val label: String,
    val fillFraction: Float,
    val tooltipLabel: String,
)
