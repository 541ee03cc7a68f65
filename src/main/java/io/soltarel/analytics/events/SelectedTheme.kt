/*
 * Maps each theme choice to the lowercase string sent on the wire.
 */
package io.soltarel.analytics.events

public enum class SelectedTheme(public val wireValue: String) {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark"),
}
