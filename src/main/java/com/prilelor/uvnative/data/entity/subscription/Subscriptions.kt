/*
 * Formats ISO timestamps for display and maps nullable subscription DTOs to non-null Subscription
 * entities.
 */
package com.prilelor.uvnative.data.entity.subscription

import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.data.remote.dto.subscription.SubscriptionDto
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Parses ISO UTC strings with milliseconds and a trailing Z, and renders them in device time as
 * year/month/day • hour:minute.
 */
fun formatIsoDate(input: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val outputFormat = SimpleDateFormat("yyyy/MM/dd • HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    return try {
        val date = inputFormat.parse(input)
        outputFormat.format(date)
    } catch (e: Exception) {
        CrashLogger.recordNonFatal(
            e,
            CrashEventType.VALIDATION_ERROR
        )
        input
    }
}

/**
 * Null fields become empty strings, remainingDays becomes 0 and totalDays becomes 1.
 */
fun SubscriptionDto.toSubscription(): Subscription {
    return Subscription(
        expireAtLabel = this.expireAtLabel ?: "",
        expiresAt = this.expiresAt ?: "",
        id = this.id ?: "",
        name = this.name ?: "",
        planId = this.planId ?: "",
        remainingDays = this.remainingDays ?: 0,
        status = this.status ?: "",
        statusLabel = this.statusLabel ?: "",
        totalDays = this.totalDays ?: 1
    )
}
