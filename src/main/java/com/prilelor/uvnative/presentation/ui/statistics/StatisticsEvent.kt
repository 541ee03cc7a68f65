/*
 * Event types for the statistics screen; OnMetricSelected carries the selected StatisticsMetric.
 */
package com.prilelor.uvnative.presentation.ui.statistics

sealed interface StatisticsEvent {
    data class OnMetricSelected(val metric: StatisticsMetric) : StatisticsEvent
}
