package io.soltarel.analytics.events

/** Базовый контракт аналитического события. */
interface SyraniaEvent {
    /**
     * Wire name for the first destination, or empty if that is null; throws on empty destinations.
     */
    val name: String get() = wireName(destinations.first()).orEmpty()
    val params: Map<String, SyraniaParamValue>
    val destinations: List<SyraniaDestination>

    /** Имя события под конкретный destination. null — событие в этом destination не отправляется. */
    fun wireName(destination: SyraniaDestination): String?
}
