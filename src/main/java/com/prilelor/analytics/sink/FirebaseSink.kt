package com.prilelor.analytics.sink

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds a FirebaseAnalytics instance and declares no members of its own.
 */
class FirebaseSink(
    val analytics: FirebaseAnalytics,
) : AnalyticsSink
