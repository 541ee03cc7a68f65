/*
 * Adds context to Crashlytics reports by setting custom keys for event type, screen, endpoint and
 * filtered metadata, then writing a breadcrumb log line. Nothing reaches Crashlytics until enabled
 * is set to true. recordNonFatal logs this context before recording the exception, so the keys
 * travel with the report.
 */
package com.prilelor.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashLogger {
    /**
     * This is off by default, and each entry point returns early until a caller sets it to true.
     */
    var enabled = false
    /**
     * The instance is resolved on first use, so no Crashlytics instance is fetched while logging
     * stays disabled.
     */
    val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    fun logEvent(
        type: CrashEventType,
        message: String,
        metadata: Map<String, String>? = null,
        screen: String? = "home",
        endpoint: String? = null
    ) {
        if (!enabled) return
        crashlytics.setCustomKey("event_type", type.value)
        screen?.let { crashlytics.setCustomKey("screen", it) }
        endpoint?.let { crashlytics.setCustomKey("api_endpoint", it) }

        metadata?.forEach { (key, value) ->
            // Skip sensitive keys and values of 256 characters or more
            val blockedKeys = listOf("password", "email", "ssn")
            // Keys are matched without regard to case, so "Email" is dropped; a 255-character
            // value is kept, while a 256-character value is not.
            if (!blockedKeys.contains(key.lowercase()) && value.length < 256) {
                crashlytics.setCustomKey(key, value)
            }
        }

        // A null screen or endpoint is printed as the text null, so logEventSimple writes "on null
        // | Endpoint: null".
        crashlytics.log("[$type] on $screen | Endpoint: $endpoint | $message")
    }

    /**
     * Logs an event without screen or endpoint
     */
    fun logEventSimple(
        type: CrashEventType,
        message: String,
        metadata: Map<String, String>? = null,
    ) {
        // Passing null explicitly overrides the "home" default, so no screen key is set.
        logEvent(type, message, metadata, null, null)
    }

    /**
     * Simple method for handled exceptions (non-fatal)
     */
    fun recordNonFatal(
        throwable: Exception,
        eventType: CrashEventType,
        metadata: Map<String, String>? = null,
        screen: String? = null,
        endpoint: String? = null
    ) {
        // Without this check, the exception would still be recorded while logEvent itself stayed
        // silent.
        if (!enabled) return
        // First log the context
        logEvent(eventType, "Non-Fatal Exception Caught: ${throwable.message}", metadata, screen, endpoint)
        // Then submit to Firebase
        crashlytics.recordException(throwable)
    }
}
