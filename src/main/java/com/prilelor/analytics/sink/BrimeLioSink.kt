package com.prilelor.analytics.sink

import com.prilelor.analytics.BrimeLioSuperProperties
import com.brimelio.BrimeLio

class BrimeLioSink(
    private val superProperties: BrimeLioSuperProperties,
) : AnalyticsSink {

    /** Resets BrimeLio and re-applies the super properties. */
    fun reset() {
        // BrimeLio.reset must come first, so that replay re-applies the super properties after the
        // reset.
        BrimeLio.reset()
        superProperties.replay()
    }
}
