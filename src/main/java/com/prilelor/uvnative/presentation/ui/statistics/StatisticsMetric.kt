package com.prilelor.uvnative.presentation.ui.statistics

/** The metric the statistics chart shows. */
enum class StatisticsMetric {
    TIME_SECURED,
    DATA_USED
}
