/*
 * An event with no parameters, sent to GA4 and BrimeLio as hid_gift_user_renew_clicked. wireName
 * returns null for Singular and Backend, so the router never sends it there.
 */
package io.soltarel.analytics.events

data object GiftUserRenewClicked : SyraniaEvent {
    override val params: Map<String, SyraniaParamValue> = emptyMap()
    override val destinations: List<SyraniaDestination> = listOf(SyraniaDestination.GA4, SyraniaDestination.BRIMELIO)

    override fun wireName(destination: SyraniaDestination): String? = when (destination) {
        SyraniaDestination.GA4, SyraniaDestination.BRIMELIO -> "hid_gift_user_renew_clicked"
        else -> null
    }
}
