package io.soltarel.analytics.events

/**
 * App split-tunnel mode, with the value sent on the wire.
 */
public enum class Mode(public val wireValue: String) {
    /**
     * Wire values are what gets sent, so renaming constants leaves them unchanged.
     */
    ALL_APPS("all_apps"),
    EXCLUDE_SELECTED("exclude_selected"),
    ONLY_SELECTED("only_selected"),
}
