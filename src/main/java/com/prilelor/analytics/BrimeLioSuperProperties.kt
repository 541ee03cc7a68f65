/*
 * Keeps one shared property map and, when replay runs, passes each entry to BrimeLio.register.
 */
package com.prilelor.analytics

import javax.inject.Inject
import com.brimelio.BrimeLio
import javax.inject.Singleton

@Singleton
class BrimeLioSuperProperties @Inject constructor() {
    /**
     * Volatile so replay on any thread sees the latest assigned map.
     */
    @Volatile
    var properties: Map<String, Any> = emptyMap()

    private val listener: (k: String, v: Any) -> Unit = { k: String, v: Any ->
        BrimeLio.register(k, v)
    }

    /**
     * Replays the accumulated properties into [listener].
     */
    internal fun replay() {
        properties.forEach { (k, v) -> listener(k, v) }
    }
}
