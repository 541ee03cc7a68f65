/*
 * Reports which statistics metric was picked. The selected metric string is passed unchanged as
 * "selected_metric" to GA4 and BRIMELIO, both under one event name.
 */
package io.soltarel.analytics.events

data class StatisticsMetricSelect(val selectedMetric: String) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        put("selected_metric", SyraniaParamValue.StringValue(selectedMetric))
    }

    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    /**
     * Null means the event has no name for that destination.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_statistics_metric_select"
        else -> null
    }
}
