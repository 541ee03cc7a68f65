package com.prilelor.uvnative.services.vpn.stats

import com.prilelor.uvnative.services.vpn.util.JsonUtil
import com.tencent.mmkv.MMKV
import java.util.TimeZone

/**
 * MMKV persistence for the week stats blob + the last accepted stats tick timestamp.
 *
 * A corrupt or unreadable blob falls back to an empty window.
 */
object WeekStatsStore {

    /**
     * Opened on first access, not when the object is initialised.
     */
    private val mainStorage: MMKV by lazy { MMKV.mmkvWithID("global") }

    /** Single read-modify-write per tick so [lastTickMs] and the blob stay consistent. */
    fun applyTick(lastTickMs: Long?, nowMs: Long, bytesUp: Long, bytesDown: Long) {
        // read() falls back to an empty window anchored at today.
        val next = StatsAccumulator.accumulate(
            previous = read(),
            lastTickMs = lastTickMs,
            nowMs = nowMs,
            bytesUp = bytesUp,
            bytesDown = bytesDown,
            timeZone = TimeZone.getDefault()
        )
        write(next)
        // Written after the blob, and even when lastTickMs is null, so the next tick measures from
        // nowMs.
        writeLastTickMs(nowMs)
    }

    /** Removes the stored last tick timestamp. */
    fun clearLastTickMs() {
        mainStorage.removeValueForKey("LAST_STATS_TICK_MS")
    }

    fun read(): WeekStats {
        val json = mainStorage.decodeString("WEEK_STATS")
        // A missing or blank blob yields an empty window anchored at today's local day.
        if (json.isNullOrBlank()) {
            return WeekStats.empty(StatsAccumulator.epochDay(System.currentTimeMillis(), TimeZone.getDefault()))
        }
        return try {
            JsonUtil.fromJson(WeekStats::class.java, json)
        } catch (e: Exception) {
            // Any parse failure discards the stored stats without an error.
            WeekStats.empty(StatsAccumulator.epochDay(System.currentTimeMillis(), TimeZone.getDefault()))
        }
    }

    /** Timestamp (epoch ms) of the last accepted stats tick, or null if none is stored. */
    fun readLastTickMs(): Long? {
        val value = mainStorage.decodeLong("LAST_STATS_TICK_MS")
        // Stored values of 0 or less read as no tick.
        return if (value > 0L) value else null
    }

    fun write(stats: WeekStats) {
        mainStorage.encode("WEEK_STATS", JsonUtil.toJson2(stats))
    }

    private fun writeLastTickMs(ts: Long) {
        mainStorage.encode("LAST_STATS_TICK_MS", ts)
    }
}
