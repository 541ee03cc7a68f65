/*
 * Reports a language change to GA4 and BrimeLio as hid_change_language. All four constructor
 * strings go out unchanged as string params, so the old and new language arrive together with
 * device OS and app version.
 */
package io.soltarel.analytics.events

data class ChangeLanguage(
    val selectedLanguage: String,
    val formerLanguage: String,
    val deviceOs: String,
    val appVersion: String,
) : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = mapOf(
        "selected_language" to SyraniaParamValue.StringValue(selectedLanguage),
        "former_language" to SyraniaParamValue.StringValue(formerLanguage),
        "device_os" to SyraniaParamValue.StringValue(deviceOs),
        "app_version" to SyraniaParamValue.StringValue(appVersion),
    )
    override val destinations: List<SyraniaDestination> = listOf(
        SyraniaDestination.GA4,
        SyraniaDestination.BRIMELIO,
    )

    /**
     * Null for any destination outside the destinations list.
     */
    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_change_language"
        else -> null
    }
}
