package com.prilelor.analytics.sink

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the FirebaseAnalytics instance that FirebaseAnalyticsHelper logs through.
 */
class FirebaseSink(
    val analytics: FirebaseAnalytics,
) : AnalyticsSink
