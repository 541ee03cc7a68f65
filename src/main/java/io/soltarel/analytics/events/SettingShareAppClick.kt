/*
 * A parameterless event, sent to GA4 and BrimeLio as hid_setting_share_app_click.
 */
package io.soltarel.analytics.events

public data object SettingShareAppClick : SyraniaEvent {

    /**
     * It has no fields, so as a data object every use shares one instance, and its params stay
     * empty.
     */
    override val params: Map<String, SyraniaParamValue> = emptyMap()

    override val destinations: List<SyraniaDestination> =
        listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4 -> "hid_setting_share_app_click"
        SyraniaDestination.BRIMELIO -> "hid_setting_share_app_click"
        else -> null
    }
}
