/*
 * Builds the weekly statistics screen from stored per-day VPN counters and keeps it current. On
 * creation and every five seconds after, refresh aligns the stored week to today in the default
 * time zone and rebuilds the state through buildUiState. Choosing a metric rebuilds it at once.
 * Every change goes through the one MutableStateFlow, whose read-only view the UI observes.
 */
package com.prilelor.uvnative.presentation.ui.statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrania.library.designsystem.theme.WeeklyBarModel
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.services.vpn.stats.StatsAccumulator
import com.prilelor.uvnative.services.vpn.stats.WeekStatsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StatisticsViewModel @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
) : ViewModel() {

    /**
     * Starts as an empty chart on the time metric with a 24-hour scale until the refresh in init
     * replaces it.
     */
    private val mutableState =
        MutableStateFlow(
            StatisticsState(
                selectedMetric = StatisticsMetric.TIME_SECURED,
                bars = emptyList(),
                highlightedIndex = 0,
                maxValue = 24f,
                avgFraction = 0f,
                totalSeconds = 0L,
                totalBytes = 0L,
            ),
        )
    val state: StateFlow<StatisticsState> = mutableState.asStateFlow()

    init {
        refresh()

        // Refresh every 5 seconds
        viewModelScope.launch {
            // The loop ends only when viewModelScope is cancelled as the ViewModel is cleared.
            while (true) {
                delay(5_000)
                refresh()
            }
        }
    }

    fun handleEvent(event: StatisticsEvent) {
        when (event) {
            // The chart is rebuilt at once for the chosen metric, without waiting for the next tick.
            is StatisticsEvent.OnMetricSelected ->
                mutableState.update { current -> buildUiState(current.copy(selectedMetric = event.metric)) }
        }
    }

    private fun refresh() {
        // Keeps the selected metric and recomputes everything else from the store.
        mutableState.update { current -> buildUiState(current) }
    }

    private fun buildUiState(current: StatisticsState): StatisticsState {
        val tz = TimeZone.getDefault()
        val today = StatsAccumulator.epochDay(System.currentTimeMillis(), tz)

        // slideTo is given today so the stored week is aligned to the current day before mapping.
        val weekStats = StatsAccumulator.slideTo(WeekStatsStore.read(), today)
        val days = weekStats.days

        val mapped =
            days.mapIndexed { i, d ->
                val dayEpochDay = weekStats.anchorEpochDay - (6 - i)
                val weekdayIdx = StatsAccumulator.weekdayIndex(dayEpochDay)
                val dayLabel = StatisticsChartMapper.weekdayLabels[weekdayIdx]

                val (value, tooltip) =
                    when (current.selectedMetric) {
                        StatisticsMetric.TIME_SECURED -> {
                            // The bar value is in fractional hours, so 5400 s gives 1.5.
                            val hours = d.securedSeconds / 3600f
                            val text =
                                if (d.securedSeconds == 0L) {
                                    "0m"
                                } else {
                                    // Rounds down to whole minutes: 5400 s is 90 min, shown as 1h
                                    // 30m; 3600 s shows 1h; 59 s shows 0m.
                                    val totalMin = d.securedSeconds / 60
                                    val h = totalMin / 60
                                    val m = totalMin % 60
                                    when {
                                        h == 0L -> "${m}m"
                                        m == 0L -> "${h}h"
                                        else -> "${h}h ${m}m"
                                    }
                                }
                            hours to text
                        }

                        StatisticsMetric.DATA_USED -> {
                            val totalBytes = d.bytesDown + d.bytesUp
                            // Decimal units: 1,500,000,000 bytes give 1.5 and 1.5 GB, while
                            // 250,000,000 bytes give 250 MB, truncated.
                            val gb = totalBytes / 1_000_000_000f
                            val text =
                                if (totalBytes == 0L) {
                                    "0 MB"
                                } else if (totalBytes / 1_000_000_000f >= 1f) {
                                    "%.1f GB".format(totalBytes / 1_000_000_000f)
                                } else {
                                    "${(totalBytes / 1_000_000f).toInt()} MB"
                                }
                            gb to text
                        }
                    }

                StatisticsChartMapper.LabeledValue(dayLabel, value, tooltip)
            }

        val maxV =
            when (current.selectedMetric) {
                StatisticsMetric.TIME_SECURED -> {
                    // A busiest day above 12 h sets a 24 h axis, one under 1 h sets 1 h, otherwise
                    // the busiest day fills its bar.
                    val m = mapped.maxOf { it.value }
                    when {
                        m > 12f -> 24f
                        m < 1f -> 1f
                        else -> m
                    }
                }

                StatisticsMetric.DATA_USED -> {
                    val m = mapped.maxOf { it.value }
                    // The 0.1 GB floor stops small usage filling the chart; 20 MB draws at 0.2.
                    if (m < 0.1f) 0.1f else m
                }
            }

        // Both branches give at least 0.1, so scale equals maxV here.
        val scale = maxV.takeIf { it > 0f } ?: 1f
        // Each bar height is its value divided by the scale, clamped to 0..1.
        val bars =
            mapped.map { lv ->
                WeeklyBarModel(
                    label = lv.label,
                    fillFraction = (lv.value / scale).coerceIn(0f, 1f),
                    tooltipLabel = lv.tooltipLabel,
                )
            }

        // Mean over all days, including empty ones; it shares the bars' scale, so a 3 h mean on a
        // 4 h axis gives 0.75.
        val avg =
            mapped
                .takeIf { it.isNotEmpty() }
                ?.map { it.value }
                ?.average()
                ?.toFloat()
                ?: Float.NaN

        val avgFraction = (avg / scale).coerceIn(0f, 1f)

        // Totals use raw counters, not rounded tooltip values, and cover both metrics.
        val totalTimeSeconds = days.sumOf { it.securedSeconds }
        val totalBytes = days.sumOf { it.bytesDown + it.bytesUp }

        // copy keeps selectedMetric, so a metric chosen in handleEvent survives later refreshes.
        return current.copy(
            bars = bars,
            // The last bar is the anchor day
            highlightedIndex = 6,
            maxValue = maxV,
            avgFraction = avgFraction,
            totalSeconds = totalTimeSeconds,
            totalBytes = totalBytes,
        )
    }
}
