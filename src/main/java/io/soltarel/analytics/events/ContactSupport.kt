package io.soltarel.analytics.events

/** `page_location` is only sent when it is known. */
data class ContactSupport(
    val pageLocation: String? = null,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = buildMap {
        // Omitted rather than sent empty when null; params is fixed when the event is constructed.
        if (pageLocation != null) put(CommonParams.PAGE_LOCATION, SyraniaParamValue.StringValue(pageLocation))
    }
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)
    /**
     * Only GA4 and BRIMELIO get a name, matching destinations; others return null.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4      -> "hid_contact_support"
        SyraniaDestination.BRIMELIO -> "hid_contact_support"
        else -> null
    }
}
