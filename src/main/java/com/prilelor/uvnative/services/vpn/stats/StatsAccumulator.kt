package com.prilelor.uvnative.services.vpn.stats

import java.util.Calendar
import java.util.TimeZone

/**
 * Pure, side-effect-free reducer that folds a stats tick into [WeekStats].
 *
 * Day boundaries are measured in the given time zone via [epochDay].
 */
object StatsAccumulator {

    private const val DAYS = WeekStats.DAYS_IN_WEEK
    private const val MILLIS_PER_DAY = 86_400_000L
    private const val MILLIS_PER_SECOND = 1_000L

    /** Local-calendar epoch day (days since 1970-01-01 in [timeZone]) for an epoch-millis timestamp. */
    fun epochDay(epochMs: Long, timeZone: TimeZone): Long {
        // The offset includes daylight saving at that instant and shifts UTC millis to local
        // wall-clock millis.
        val offset = timeZone.getOffset(epochMs)
        // floorDiv keeps instants before 1970 on the correct day: -1 ms maps to day -1, not 0.
        return Math.floorDiv(epochMs + offset, MILLIS_PER_DAY)
    }

    /** Weekday index (0 = Sunday … 6 = Saturday) for an [epochDay]. */
    fun weekdayIndex(epochDay: Long): Int {
        // 1970-01-01 (epoch day 0) was a Thursday → Sunday-based index (0 = Sunday).
        val raw = (epochDay % 7 + 7 + 4) % 7
        // Day -1 gives (-1 + 11) % 7 = 3, Wednesday. The +7 keeps a negative remainder
        // non-negative.
        return raw.toInt()
    }

    /**
     * Re-anchors the window to [todayEpochDay] before recording. If [todayEpochDay] is still in the
     * current window nothing changes; otherwise every bucket is shifted toward the past (one day per
     * elapsed day) and the newest ([todayEpochDay] - anchor) buckets start empty.
     */
    fun slideTo(previous: WeekStats, todayEpochDay: Long): WeekStats {
        val delta = todayEpochDay - previous.anchorEpochDay
        // When today is before the anchor, the window stays put. Today's data then lands in an
        // earlier slot, or is dropped if it falls outside the window.
        if (delta <= 0L) return previous

        if (delta >= DAYS) {
            // Entire window elapsed — start fresh anchored at today.
            return WeekStats.empty(todayEpochDay)
        }

        val shift = delta.toInt()
        // Drop the oldest [shift] buckets and append [shift] empty (new) buckets on the right.
        val kept = previous.days.drop(shift)
        val fresh = List(shift) { DayBucket() }
        return previous.copy(anchorEpochDay = todayEpochDay, days = kept + fresh)
    }

    private fun addBytes(stats: WeekStats, epochDay: Long, bytesUp: Long, bytesDown: Long): WeekStats {
        val index = indexFor(stats, epochDay)
        // Days outside the 7-day window are ignored.
        if (index !in 0 until DAYS) return stats
        val current = stats.days[index]
        return stats.withDay(
            index,
            current.copy(bytesUp = current.bytesUp + bytesUp, bytesDown = current.bytesDown + bytesDown)
        )
    }

    private fun addSeconds(stats: WeekStats, epochDay: Long, seconds: Long): WeekStats {
        if (seconds <= 0L) return stats
        val index = indexFor(stats, epochDay)
        if (index !in 0 until DAYS) return stats
        val current = stats.days[index]
        return stats.withDay(index, current.copy(securedSeconds = current.securedSeconds + seconds))
    }

    /** Slot index within the days list for [epochDay] given the anchor. 6 == anchor day, 0 == 6 days before it. */
    private fun indexFor(stats: WeekStats, epochDay: Long): Int {
        // Example: anchor 100 and epochDay 98 give slot 4. A day after the anchor gives an index
        // above 6.
        return (DAYS - 1 - (stats.anchorEpochDay - epochDay)).toInt()
    }

    private fun elapsedSeconds(toMs: Long, fromMs: Long): Long {
        // Rounds to the nearest second: 1,499 ms gives 1 and 1,500 ms gives 2.
        return Math.round((toMs - fromMs).toDouble() / MILLIS_PER_SECOND)
    }

    private fun nextMidnightMs(epochMs: Long, zone: TimeZone): Long {
        val cal = Calendar.getInstance(zone).apply { timeInMillis = startOfDayMs(epochMs, zone) }
        cal.add(Calendar.DAY_OF_MONTH, 1)
        return cal.timeInMillis
    }

    private fun startOfDayMs(epochMs: Long, zone: TimeZone): Long {
        val cal = Calendar.getInstance(zone).apply { timeInMillis = epochMs }
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    /**
     * Folds one tick into [previous]:
     *  - [bytesUp]/[bytesDown] are added to the bucket of "today" ([nowMs].epochDay local).
     *  - [lastTickMs] != null means "tunnel was up since then"; [nowMs] - [lastTickMs] is added as
     *    secured time. `null` adds no secured time.
     *
     * If [lastTickMs] falls on an EARLIER local day than today, the secured time is split — elapsed
     * up to today's midnight is credited to each earlier day by its own share, and only the tail
     * (midnight → now) to today.
     *
     * Pure; does not touch storage.
     */
    fun accumulate(
        previous: WeekStats,
        lastTickMs: Long?,
        nowMs: Long,
        bytesUp: Long,
        bytesDown: Long,
        timeZone: TimeZone
    ): WeekStats {
        val today = epochDay(nowMs, timeZone)
        // The window slides before anything is recorded, so today always sits in slot 6 when the
        // clock moves forward.
        val reAnchored = slideTo(previous, today)
        var result = addBytes(reAnchored, today, bytesUp, bytesDown)

        // Skips secured time when the two ticks are equal or the clock went backwards.
        if (lastTickMs != null && nowMs > lastTickMs) {
            val lastDay = epochDay(lastTickMs, timeZone)
            if (lastDay == today) {
                // The whole streak is on today.
                result = addSeconds(result, today, elapsedSeconds(nowMs, lastTickMs))
            } else {
                // Streak started on a past day: credit it up to today's midnight, then the tail on today.
                val todayMidnightMs = startOfDayMs(nowMs, timeZone)
                // If the last tick is more than 6 days back, these seconds fall outside the window
                // and are dropped. A gap spanning several days is split at each local midnight.
                // Example: last tick at 23:50 and now 00:10 gives 600 s to yesterday and 600 s to
                // today.
                var segmentStartMs: Long = lastTickMs
                var day = lastDay
                while (day < today) {
                    val boundaryMs = minOf(nextMidnightMs(segmentStartMs, timeZone), todayMidnightMs)
                    result = addSeconds(result, day, elapsedSeconds(boundaryMs, segmentStartMs))
                    segmentStartMs = boundaryMs
                    day = if (boundaryMs == todayMidnightMs) today else epochDay(boundaryMs, timeZone)
                }
                result = addSeconds(result, today, elapsedSeconds(nowMs, todayMidnightMs))
            }
        }
        return result
    }
}
