package io.soltarel.analytics.events

/** Device kinds with their wire values. */
enum class DeviceType(val wireValue: String) {
    /**
     * wireValue, not the constant name, is the value meant for sending.
     */
    MOBILE("mobile"),
    TABLET("tablet"),
}
