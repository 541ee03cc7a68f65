package com.prilelor.analytics.sink

/**
 * Declares no members; FirebaseSink and BrimeLioSink implement it.
 */
interface AnalyticsSink
