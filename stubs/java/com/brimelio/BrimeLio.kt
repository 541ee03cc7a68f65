// Stand-in for the BrimeLio analytics SDK (com.brimelio), which no registry serves: the members the app calls.
// It keeps the SDK's client state for real: an anonymous or identified distinct id, the registered super
// properties, the opt-out flag, and the queue of captured events waiting for delivery. There is no BrimeLio
// server here, so nothing leaves the process; the queue holds what would be sent.
package com.brimelio

import java.util.UUID

object BrimeLio {
    /** One captured event or screen view, with the super properties and distinct id at capture time. */
    class QueuedEvent(val event: String, val distinctId: String, val properties: Map<String, Any?>)

    private val lock = Any()
    private var distinctId: String = UUID.randomUUID().toString()
    private var optedOut = false
    private val superProperties = LinkedHashMap<String, Any>()
    private val queue = ArrayList<QueuedEvent>()
    private var apiKey: String? = null

    /** Called by [com.brimelio.android.BrimeLioAndroid.setup]; until then nothing is captured. */
    internal fun setup(apiKey: String, debug: Boolean) = synchronized(lock) {
        require(apiKey.isNotBlank()) { "BrimeLio apiKey is blank" }
        this.apiKey = apiKey
        if (debug) android.util.Log.d("BrimeLio", "setup, distinctId=$distinctId")
    }

    @JvmStatic
    fun optIn() = synchronized(lock) { optedOut = false }

    @JvmStatic
    fun optOut() = synchronized(lock) { optedOut = true }

    @JvmStatic
    fun distinctId(): String = synchronized(lock) { distinctId }

    @JvmStatic
    fun identify(distinctId: String, userProperties: Map<String, Any>? = null) {
        synchronized(lock) {
            if (optedOut || distinctId.isBlank()) return
            val previous = this.distinctId
            this.distinctId = distinctId
            enqueue("\$identify", mapOf("\$anon_distinct_id" to previous, "\$set" to (userProperties ?: emptyMap())))
        }
    }

    @JvmStatic
    fun screen(screenTitle: String, properties: Map<String, Any>? = null) {
        synchronized(lock) {
            if (optedOut) return
            enqueue("\$screen", (properties ?: emptyMap()) + ("\$screen_name" to screenTitle))
        }
    }

    @JvmStatic
    fun capture(event: String, properties: Map<String, Any?>? = null) {
        synchronized(lock) {
            if (optedOut || event.isBlank()) return
            enqueue(event, properties ?: emptyMap())
        }
    }

    @JvmStatic
    fun register(key: String, value: Any) = synchronized(lock) { superProperties[key] = value }

    /** Forgets the user: a new anonymous distinct id, no super properties, and the unsent queue dropped. */
    @JvmStatic
    fun reset() {
        synchronized(lock) {
            distinctId = UUID.randomUUID().toString()
            superProperties.clear()
            queue.clear()
        }
    }

    /** Delivers the queued events. There is no BrimeLio server here, so they stay queued as what would be sent. */
    @JvmStatic
    fun flush() = Unit

    /** The captured events not yet delivered, oldest first. */
    @JvmStatic
    fun pendingEvents(): List<QueuedEvent> = synchronized(lock) { ArrayList(queue) }

    private fun enqueue(event: String, properties: Map<String, Any?>) {
        if (apiKey == null) return
        queue.add(QueuedEvent(event, distinctId, LinkedHashMap<String, Any?>(superProperties).apply { putAll(properties) }))
    }
}
