package com.prilelor.uvnative.services.vpn.stats

/**
 * Aggregated 7-day window ending at [anchorEpochDay] (its rightmost bucket).
 *
 * [anchorEpochDay] is the local-calendar epoch day (days since 1970-01-01, see
 * [StatsAccumulator.epochDay]) that [days].last() represents. [days] is ordered oldest → newest:
 * index 0 == 6 days before the anchor, index 6 == the anchor day.
 *
 * Persisted as JSON by [WeekStatsStore].
 */
data class WeekStats(
    val anchorEpochDay: Long,
    val days: List<DayBucket>
) {
    companion object {
        const val DAYS_IN_WEEK = 7

        /**
         * Seven empty buckets, with the anchor in the last one.
         */
        fun empty(anchorEpochDay: Long): WeekStats = WeekStats(
            anchorEpochDay = anchorEpochDay,
            days = List(DAYS_IN_WEEK) { DayBucket() }
        )
    }

    /**
     * index must be 0..6 or the list set throws. The copy gets a new list.
     */
    fun withDay(index: Int, bucket: DayBucket): WeekStats {
        val newDays = days.toMutableList().apply { this[index] = bucket }
        return copy(days = newDays)
    }
}
