package com.prilelor.uvnative.presentation.ui.statistics

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.openRoute
import com.prilelor.uvnative.presentation.passSplash
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.services.vpn.stats.StatsAccumulator
import com.prilelor.uvnative.services.vpn.stats.WeekStats
import com.prilelor.uvnative.services.vpn.stats.WeekStatsStore
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// From the app's start: the statistics screen shows the week's secured time and, switched to data, the
// bytes that the VPN's monitor ticks recorded.
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun weekShowsRecordedTimeAndData() {
        // One tick of a session as the kill-switch monitor records it: 1 h 30 min with 1.5 GB down and 0.5 GB up.
        val now = System.currentTimeMillis()
        WeekStatsStore.applyTick(now - 90 * 60_000L, now, 1_500_000_000L, 500_000_000L)

        compose.passSplash()

        compose.waitForText(compose.activity.getString(R.string.connection_not_connected))
        compose.openRoute("statistics")
        val ctx = compose.activity
        compose.waitForText(ctx.getString(R.string.statistics_legend_time, 1, 30))
        compose.onNodeWithText(ctx.getString(R.string.statistics_toggle_data_used)).performScrollTo().performClick()
        compose.waitForText(ctx.getString(R.string.statistics_legend_data, 2.0))
    }

    // A tunnel left up over several days (the service ended without clearing its last tick) gives each day its own
    // share, split at each midnight: no day holds more than a day's seconds.
    @Test
    fun aGapOverSeveralDaysIsSplitAtEachMidnight() {
        val day = 86_400_000L
        val now = 10 * day + 3_600_000L // 01:00 on epoch day 10
        val stats = StatsAccumulator.accumulate(WeekStats.empty(10), now - 3 * day, now, 0, 0, TimeZone.getTimeZone("UTC"))
        assertEquals(listOf(82_800L, 86_400L, 86_400L, 3_600L), stats.days.takeLast(4).map { it.securedSeconds })
    }
}
