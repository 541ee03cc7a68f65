package io.soltarel.analytics.events

/**
 * Sent only to GA4 and BrimeLio; the theme goes out as its wireValue, not the enum name.
 */
data class AppearanceSwitch(val selectedTheme: SelectedTheme) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = mapOf(
        "selected_theme" to SyraniaParamValue.StringValue(selectedTheme.wireValue),
    )
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_appearance_switch"
        else -> null
    }
}
